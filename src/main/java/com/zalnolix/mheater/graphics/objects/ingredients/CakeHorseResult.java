/*
 * BaseCake result built from RESULT_CAKE_HORSE; its caption CAKE_WITH_TOY is shared, so the
 * constructor's resource is what distinguishes it.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseCake;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CakeHorseResult extends BaseCake {

    public CakeHorseResult(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CAKE_HORSE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a new CakeHorseResult rather than copying this one, keeping the BaseCake type.
        return new CakeHorseResult(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CAKE_WITH_TOY;
    }
}
