/*
 * Spaghetti ingredient built on BaseIngredient from the shared sprite factory and
 * INGREDIENT_SPAGHETTI, captioned with SPAGHETTI.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Spaghetti extends BaseIngredient {

    public Spaghetti(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SPAGHETTI);
        // Registers the object as its own user data. That has to come after the super call.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Spaghetti(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SPAGHETTI;
    }
}
