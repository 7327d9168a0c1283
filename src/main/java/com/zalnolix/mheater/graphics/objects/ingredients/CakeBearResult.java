/*
 * Cake result extending BaseCake, built from RESULT_CAKE_BEAR; it shares the caption CAKE_WITH_TOY
 * with CakeHearResult, CakeHorseResult and CakeRoosterResult, so only the constructor's resource
 * tells them apart.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseCake;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CakeBearResult extends BaseCake {

    public CakeBearResult(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CAKE_BEAR);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new CakeBearResult(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Same caption id as the other toy cakes.
        return R.string.CAKE_WITH_TOY;
    }
}
