/*
 * Bolognese sauce ingredient built from INGREDIENT_BOLOGNESE_SAUCE; its caption comes from the
 * separate BOLOGNESE_SAUCE string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BologneseSauce extends BaseIngredient {

    public BologneseSauce(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BOLOGNESE_SAUCE);
        // User data set to this, letting an entity reached through the scene be turned back into
        // the sauce.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new BologneseSauce(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BOLOGNESE_SAUCE;
    }
}
