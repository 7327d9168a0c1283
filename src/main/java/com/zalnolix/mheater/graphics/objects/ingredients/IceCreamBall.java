/*
 * Ice cream ball ingredient built on BaseIngredient from the shared factory and
 * INGREDIENT_ICE_CREAM_BALL, captioned with ICE_CREAM_BALL.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class IceCreamBall extends BaseIngredient {

    public IceCreamBall(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_ICE_CREAM_BALL);
        // Makes the entity's user data this very IceCreamBall, so code holding the entity can cast
        // it back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new IceCreamBall(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.ICE_CREAM_BALL;
    }
}
