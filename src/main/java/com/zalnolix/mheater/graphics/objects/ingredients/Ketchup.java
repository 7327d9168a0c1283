/*
 * Ketchup ingredient: the sprite factory and INGREDIENT_KETCHUP go to BaseIngredient, and KETCHUP
 * is returned as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Ketchup extends BaseIngredient {

    public Ketchup(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_KETCHUP);
        setUserData(this);
    }

    /**
     * Builds a fresh Ketchup from the same factory. No other field of this object reaches the
     * copy.
     */
    @Override
    public BaseIngredient clone() {
        return new Ketchup(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.KETCHUP;
    }
}
