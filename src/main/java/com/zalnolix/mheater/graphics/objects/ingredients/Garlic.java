/*
 * Garlic ingredient built on BaseIngredient from the shared sprite factory and one string resource
 * id, with a second id returned as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Garlic extends BaseIngredient {

    public Garlic(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_GARLIC);
        // Stores the object itself as user data, so code that holds only the entity can get this
        // Garlic back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Garlic(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.GARLIC;
    }
}
