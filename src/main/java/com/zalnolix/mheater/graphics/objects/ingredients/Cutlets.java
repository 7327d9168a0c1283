/*
 * Ingredient whose ingredient string and caption both differ from Cutlet's.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cutlets extends BaseIngredient {

    /**
     * Registers itself as user data after the base constructor has run.
     */
    public Cutlets(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CUTLETS);
        setUserData(this);
    }

    /**
     * Returns a new instance on the same factory.
     */
    @Override
    public BaseIngredient clone() {
        return new Cutlets(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CUTLETS;
    }
}
