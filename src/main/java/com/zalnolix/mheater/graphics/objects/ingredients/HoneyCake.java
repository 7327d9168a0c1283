/*
 * Honey cake result object: the sprite factory and RESULT_HONEY_CAKE go to BaseIngredient, and
 * HONEY_CAKE is its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class HoneyCake extends BaseIngredient {

    public HoneyCake(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_HONEY_CAKE);
        // Makes the entity's user data point back at this object, so a lookup yields the HoneyCake
        // itself.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new HoneyCake(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HONEY_CAKE;
    }
}
