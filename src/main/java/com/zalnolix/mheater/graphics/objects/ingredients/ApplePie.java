/*
 * Apple pie result built from RESULT_APPLE_PIE and captioned APPLE_PIE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ApplePie extends BaseIngredient {

    public ApplePie(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_APPLE_PIE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A new ApplePie with the same factory; no position or other state of this one is copied.
        return new ApplePie(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.APPLE_PIE;
    }
}
