/*
 * Defines the green pudding as a BasePudding subclass built with RESULT_PUDDING_GREEN; its caption
 * is the PUDDING id shared with PuddingRed and PuddingYellow.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePudding;

public class PuddingGreen extends BasePudding {

    public PuddingGreen(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PUDDING_GREEN);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PuddingGreen(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Same caption id as the red and yellow puddings, so only the constructor id tells them
        // apart here.
        return R.string.PUDDING;
    }
}
