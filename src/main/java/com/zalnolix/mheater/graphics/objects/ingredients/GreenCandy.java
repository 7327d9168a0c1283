/*
 * Green candy ingredient: it wraps the sprite factory and the INGREDIENT_GREEN_CANDY id in a
 * BaseIngredient and captions itself with GREEN_CANDY.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class GreenCandy extends BaseIngredient {

    public GreenCandy(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_GREEN_CANDY);
        setUserData(this);
    }

    /**
     * A clone keeps the concrete GreenCandy type and the shared factory but starts from fresh
     * constructor state.
     */
    @Override
    public BaseIngredient clone() {
        return new GreenCandy(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.GREEN_CANDY;
    }
}
