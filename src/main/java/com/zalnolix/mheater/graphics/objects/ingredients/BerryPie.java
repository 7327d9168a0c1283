/*
 * Berry pie result built from RESULT_BERRY_PIE, captioned BERRY_PIE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BerryPie extends BaseIngredient {

    public BerryPie(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_BERRY_PIE);
        // Stored as its own user data so code that only has the entity can recover the BerryPie.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new BerryPie(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BERRY_PIE;
    }
}
