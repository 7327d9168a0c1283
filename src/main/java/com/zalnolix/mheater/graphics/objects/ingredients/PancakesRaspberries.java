/*
 * Defines a pancakes-filling variant. It passes the raspberries result resource id to
 * BasePancakesFilling and reports its own caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePancakesFilling;

public class PancakesRaspberries extends BasePancakesFilling {

    public PancakesRaspberries(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_RASPBERRIES_PANCAKES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory, so state changed after
        // construction is not carried over.
        return new PancakesRaspberries(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PANCAKES_RASPBERRIES;
    }
}
