/*
 * Sunflower oil ingredient: the factory and INGREDIENT_SUNFLOWER_OIL go to BaseIngredient, and
 * SUNFLOWER_OIL is its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SunflowerOil extends BaseIngredient {

    public SunflowerOil(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SUNFLOWER_OIL);
        // Stores the object itself as user data, so a lookup on the entity returns this
        // SunflowerOil.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new SunflowerOil(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SUNFLOWER_OIL;
    }
}
