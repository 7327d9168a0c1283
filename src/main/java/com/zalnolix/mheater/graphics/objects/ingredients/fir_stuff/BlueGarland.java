/*
 * Garland ingredient built from the INGREDIENT_GARLAND_BLUE resource. It sets no user data,
 * caption id 0 means no label is attached, and clone returns a fresh instance from the same
 * factory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BlueGarland extends BaseGarland {


    public BlueGarland(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_GARLAND_BLUE);
    }

    @Override
    public BaseIngredient clone() {
        return new BlueGarland(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return 0;
    }
}
