/*
 * Defines the yellow pudding on BasePudding, passing RESULT_PUDDING_YELLOW to the base and
 * reporting the PUDDING caption id used by the other puddings.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePudding;

public class PuddingYellow extends BasePudding {

    public PuddingYellow(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PUDDING_YELLOW);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PuddingYellow(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Shared with PuddingGreen and PuddingRed; the three differ only in the id given to super.
        return R.string.PUDDING;
    }
}
