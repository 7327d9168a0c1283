/*
 * Garland ingredient made from the INGREDIENT_GARLAND_YELLOW resource through BaseGarland. It sets
 * no user data, a caption id of 0 skips the label, and clone returns a fresh instance from the
 * same factory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class YellowGarland extends BaseGarland {

    public YellowGarland(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_GARLAND_YELLOW);
    }

    @Override
    public BaseIngredient clone() {
        return new YellowGarland(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return 0;
    }
}
