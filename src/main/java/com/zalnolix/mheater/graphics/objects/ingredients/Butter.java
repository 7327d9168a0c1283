/*
 * Butter ingredient built from INGREDIENT_BUTTER, captioned BUTTER.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Butter extends BaseIngredient {

    public Butter(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BUTTER);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A fresh Butter sharing the factory; its user data points to the new object, not this
        // one.
        return new Butter(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BUTTER;
    }
}
