/*
 * Defines the prawn skewers ingredient type, constructed with a factory and RESULT_PRAWN_SKEWERS,
 * and captioned by the PRAWN_SKEWERS string id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PrawnSkewers extends BaseIngredient {

    public PrawnSkewers(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PRAWN_SKEWERS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The returned object is new and shares only the factory reference with this one.
        return new PrawnSkewers(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PRAWN_SKEWERS;
    }
}
