/*
 * Defines the pizza filling ingredient, built from a factory and the INGREDIENT_PIZZA_FILLING id,
 * with PIZZA_FILLING as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PizzaFilling extends BaseIngredient {

    public PizzaFilling(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PIZZA_FILLING);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PizzaFilling(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIZZA_FILLING;
    }

    @Override
    public boolean showInSuseky() {
        // Answers false unconditionally, so every PizzaFilling instance gives the same result from
        // showInSuseky.
        return false;
    }
}
