/*
 * Tomato ingredient: the base class gets the shared sprite factory and INGREDIENT_TOMATO, and
 * getCaptionId answers TOMATO.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Tomato extends BaseIngredient {

    public Tomato(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TOMATO);
        setUserData(this);
    }

    /**
     * Builds a new Tomato from this object's factory. No other field carries over to the copy.
     */
    @Override
    public BaseIngredient clone() {
        return new Tomato(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TOMATO;
    }
}
