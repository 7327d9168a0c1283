/*
 * Fruit salad result built from RESULT_FRUIT_SALAD, captioned FRUIT_SALAD.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FruitSalad extends BaseIngredient {

    public FruitSalad(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_FRUIT_SALAD);
        // Self as user data.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a new FruitSalad from the same factory; the copy's user data points to the copy.
        return new FruitSalad(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRUIT_SALAD;
    }
}
