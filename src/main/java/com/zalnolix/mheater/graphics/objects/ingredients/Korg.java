/*
 * Korg ingredient built on BaseIngredient from the shared sprite factory and INGREDIENT_KORG, with
 * KORG as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Korg extends BaseIngredient {

    public Korg(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_KORG);
        // Points the entity's user data back at this Korg. That has to happen after the super
        // call.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Korg(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.KORG;
    }
}
