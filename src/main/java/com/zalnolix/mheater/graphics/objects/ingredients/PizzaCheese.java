/*
 * Defines the cheese pizza, a BasePizza variant: the same RESULT_PIZZA_CHEESE id goes to the base
 * constructor and is returned as the texture id, and the caption uses PIZZA_CHEESE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePizza;

public class PizzaCheese extends BasePizza {


    public PizzaCheese(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PIZZA_CHEESE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PizzaCheese(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIZZA_CHEESE;
    }

    @Override
    public int getTextureId() {
        // Keep this in step with the id passed to super in the constructor; both name the same
        // resource.
        return R.string.RESULT_PIZZA_CHEESE;
    }
}
