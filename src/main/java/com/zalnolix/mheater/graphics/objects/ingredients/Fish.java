/*
 * Ingredient created from an ingredient string, with a caption id returned separately.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Fish extends BaseIngredient {

    public Fish(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_FISH);
        setUserData(this);
    }

    /**
     * Builds a new Fish on the same factory.
     */
    @Override
    public BaseIngredient clone() {
        return new Fish(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FISH;
    }
}
