/*
 * Lettuce ingredient built on BaseIngredient from the sprite factory and INGREDIENT_LETTUCE, with
 * LETTUCE returned as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Lettuce extends BaseIngredient {

    public Lettuce(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_LETTUCE);
        setUserData(this);
    }

    /**
     * Builds a new Lettuce from this object's factory. Nothing but the factory carries over.
     */
    @Override
    public BaseIngredient clone() {
        return new Lettuce(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.LETTUCE;
    }
}
