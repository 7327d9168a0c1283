/*
 * Lemon ingredient: the base class gets the sprite factory and INGREDIENT_LEMON, and getCaptionId
 * returns LEMON.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Lemon extends BaseIngredient {

    public Lemon(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_LEMON);
        setUserData(this);
    }

    /**
     * LemonadeLemon uses the same two ids, so only the class tells them apart. The clone therefore
     * builds a Lemon, not a copy of another type.
     */
    @Override
    public BaseIngredient clone() {
        return new Lemon(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.LEMON;
    }
}
