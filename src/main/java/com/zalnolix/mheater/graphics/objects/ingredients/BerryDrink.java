/*
 * Berry drink result built from RESULT_BERRY_DRINK and captioned BERRY_DRINK.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BerryDrink extends BaseIngredient {

    public BerryDrink(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_BERRY_DRINK);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The copy shares the factory but none of this object's scene state, such as position or
        // parent.
        return new BerryDrink(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BERRY_DRINK;
    }
}
