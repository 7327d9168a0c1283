/*
 * Fruit plate result built from RESULT_FRUIT_PLATE and captioned FRUIT_PLATE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FruitPlate extends BaseIngredient {

    public FruitPlate(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_FRUIT_PLATE);
        // User data is the FruitPlate itself so an entity can be mapped back to it.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // New instance.
        return new FruitPlate(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRUIT_PLATE;
    }
}
