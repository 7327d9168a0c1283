/*
 * Defines a result ingredient for a single pancake. It passes a result resource id to
 * BaseIngredient and reports its own caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Pancake extends BaseIngredient {

    public Pancake(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PANCAKE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory, not by copying fields.
        return new Pancake(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PANCAKE;
    }
}
