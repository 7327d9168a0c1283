/*
 * Defines a marmalade variant. Its own result resource id goes to BaseMarmalade, and the
 * green-specific caption id is reported separately.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseMarmalade;

public class MarmaladeGreen extends BaseMarmalade {

    public MarmaladeGreen(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MARMALADE_GREEN);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory rather than copying this
        // instance.
        return new MarmaladeGreen(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MARMALADE_GREEN;
    }
}
