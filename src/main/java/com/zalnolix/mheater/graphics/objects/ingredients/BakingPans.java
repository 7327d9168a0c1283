/*
 * Baking pans ingredient; the superclass receives INGREDIENT_CAKE_CUTTERS and the caption is
 * BAKING_PAN.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BakingPans extends BaseIngredient {

    public BakingPans(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CAKE_CUTTERS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The clone shares only the factory with this object and is otherwise newly constructed.
        return new BakingPans(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BAKING_PAN;
    }
}
