/*
 * Baked fish result built from RESULT_BAKED_FISH, captioned BAKED_FISH.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BakedFish extends BaseIngredient {

    public BakedFish(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_BAKED_FISH);
        // The entity's user data is the BakedFish itself, so code reading it back can cast to
        // BaseIngredient.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new BakedFish(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BAKED_FISH;
    }
}
