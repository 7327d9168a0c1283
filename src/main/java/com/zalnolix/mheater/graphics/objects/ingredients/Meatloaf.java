/*
 * Defines a result ingredient. It passes a result resource id to BaseIngredient, and its caption
 * comes from a different id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Meatloaf extends BaseIngredient {
    public Meatloaf(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MEATLOAF);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Creates a fresh instance over the same sprite factory; state changed after construction
        // is not copied.
        return new Meatloaf(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MEATLOAF;
    }
}
