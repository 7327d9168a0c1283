/*
 * Defines the turnip ingredient: its sprite comes from the shared SpriteFactory with
 * INGREDIENT_TURNIP, it stores itself as user data, clones as a new Turnip on the same factory and
 * captions with TURNIP.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Turnip extends BaseIngredient {

    public Turnip(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TURNIP);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Turnip(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TURNIP;
    }
}
