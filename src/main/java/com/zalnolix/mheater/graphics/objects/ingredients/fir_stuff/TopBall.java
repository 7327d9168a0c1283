/*
 * Fir topper made from the INGREDIENT_TOP_BALL resource through BaseFirStar. It sets no user data,
 * its caption id of 0 skips the label, and clone returns a fresh TopBall.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class TopBall extends BaseFirStar {


    public TopBall(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TOP_BALL);
    }

    @Override
    public BaseIngredient clone() {
        return new TopBall(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return 0;
    }
}
