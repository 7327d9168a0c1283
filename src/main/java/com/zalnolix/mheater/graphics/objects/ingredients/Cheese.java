/*
 * Ingredient that passes its sprite factory and an ingredient string to the base class and exposes
 * a different caption string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cheese extends BaseIngredient {

    public Cheese(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CHEESE);
        setUserData(this);
    }

    /**
     * Clones by fresh construction, so only the factory carries over to the copy.
     */
    @Override
    public BaseIngredient clone() {
        return new Cheese(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHEESE;
    }
}
