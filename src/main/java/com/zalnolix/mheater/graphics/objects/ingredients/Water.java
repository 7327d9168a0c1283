/*
 * Defines the water ingredient: its sprite comes from the shared SpriteFactory with
 * INGREDIENT_WATER, it stores itself as user data, clones as a new Water on the same factory and
 * captions with WATER.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Water extends BaseIngredient {

    public Water(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_WATER);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Water(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.WATER;
    }
}
