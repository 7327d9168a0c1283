/*
 * Ingredient with its own ingredient string and caption, distinct from the result-string variant
 * with meat.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FrenchFries extends BaseIngredient {

    public FrenchFries(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_FRENCH_FRIES);
        setUserData(this);
    }

    /**
     * Constructs a fresh instance with the same sprite factory.
     */
    @Override
    public BaseIngredient clone() {
        return new FrenchFries(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRENCH_FRIES;
    }
}
