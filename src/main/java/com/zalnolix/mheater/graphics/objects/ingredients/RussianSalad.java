/*
 * Defines the Russian salad ingredient type, built with RESULT_RUSSIAN_SALAD and captioned by the
 * VINEGRET string id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RussianSalad extends BaseIngredient {

    public RussianSalad(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_RUSSIAN_SALAD);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The copy shares only the factory; its ids come from the constructor and getCaptionId,
        // not from this instance.
        return new RussianSalad(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.VINEGRET;
    }
}
