/*
 * Carrot cake result built from RESULT_CARROT_CAKE and captioned CARROT_CAKE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CarrotCake extends BaseIngredient {

    public CarrotCake(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CARROT_CAKE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Cloning constructs afresh, so the copy runs setUserData on itself and shares only the
        // factory.
        return new CarrotCake(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CARROT_CAKE;
    }
}
