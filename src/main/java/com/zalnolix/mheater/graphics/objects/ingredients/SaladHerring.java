/*
 * Herring salad result object built on BaseIngredient from the sprite factory and
 * RESULT_SALAD_HERRING, captioned with SALAD_HERRING.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SaladHerring extends BaseIngredient {

    public SaladHerring(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SALAD_HERRING);
        setUserData(this);
    }

    /**
     * Returns a fresh SaladHerring made from the same factory. No other field is copied.
     */
    @Override
    public BaseIngredient clone() {
        return new SaladHerring(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SALAD_HERRING;
    }
}
