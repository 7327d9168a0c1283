/*
 * BaseDonuts variant created with its own result string, set as its own user data and captioned
 * with the donuts string shared by the donut variants.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseDonuts;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class DonutsWhite extends BaseDonuts {

    public DonutsWhite(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_DONUTS_WHITE);
        setUserData(this);
    }

    /**
     * Builds a new instance.
     */
    @Override
    public BaseIngredient clone() {
        return new DonutsWhite(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.DONUTS;
    }
}
