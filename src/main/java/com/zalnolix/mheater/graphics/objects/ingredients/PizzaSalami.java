/*
 * Defines the salami pizza on BasePizza, using RESULT_PIZZA_SALAMI for both the base constructor
 * and getTextureId and PIZZA_SALAMI for the caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePizza;

public class PizzaSalami extends BasePizza {

    public PizzaSalami(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PIZZA_SALAMI);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Each call yields a separate instance on the shared factory, whose own constructor points
        // its user data at itself.
        return new PizzaSalami(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIZZA_SALAMI;
    }

    @Override
    public int getTextureId() {
        return R.string.RESULT_PIZZA_SALAMI;
    }
}
