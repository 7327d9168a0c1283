/*
 * Defines the prawn pizza, a BasePizza subclass; RESULT_PIZZA_PRAWN serves both as the id handed
 * to the base constructor and as the texture id, and PIZZA_PRAWN is its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePizza;

public class PizzaPrawn extends BasePizza {

    public PizzaPrawn(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PIZZA_PRAWN);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PizzaPrawn(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIZZA_PRAWN;
    }

    @Override
    public int getTextureId() {
        // Returns the same constant the constructor passes to super, so changing one without the
        // other splits the two ids.
        return R.string.RESULT_PIZZA_PRAWN;
    }
}
