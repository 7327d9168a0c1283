/*
 * Defines the red pudding, a BasePudding subclass constructed with RESULT_PUDDING_RED and
 * captioned with the shared PUDDING id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePudding;

public class PuddingRed extends BasePudding {

    public PuddingRed(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PUDDING_RED);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new PuddingRed on the same factory; the copy keeps the red constructor id,
        // since the constructor fixes it.
        return new PuddingRed(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PUDDING;
    }
}
