/*
 * Defines a marmalade variant. It passes the yellow result resource id to BaseMarmalade and
 * reports a yellow-specific caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseMarmalade;

public class MarmaladeYellow extends BaseMarmalade {

    public MarmaladeYellow(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MARMALADE_YELLOW);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory rather than copying this
        // instance.
        return new MarmaladeYellow(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MARMALADE_YELLOW;
    }
}
