/*
 * Sugar ingredient built on BaseIngredient from the shared sprite factory and INGREDIENT_SUGAR,
 * captioned with SUGAR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Sugar extends BaseIngredient {

    public Sugar(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SUGAR);
        setUserData(this);
    }

    /**
     * Each clone is a new Sugar built from the factory. No other state carries over.
     */
    @Override
    public BaseIngredient clone() {
        return new Sugar(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SUGAR;
    }
}
