/*
 * Cake result built from RESULT_KAKES, with KAKES as its caption string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cake extends BaseIngredient {

    public Cake(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_KAKES);
        // User data is the Cake itself, so an entity lookup gives back the ingredient.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Cake(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.KAKES;
    }
}
