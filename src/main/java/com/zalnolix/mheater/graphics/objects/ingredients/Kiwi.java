/*
 * Kiwi ingredient built on BaseIngredient from the sprite factory and INGREDIENT_KIWI, with KIWI
 * returned as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Kiwi extends BaseIngredient {

    public Kiwi(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_KIWI);
        // Stores the object as its own user data, so a lookup on the entity returns this Kiwi.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Kiwi(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.KIWI;
    }
}
