/*
 * Ingredient built from an ingredient string, with its own caption, and hidden from Suseky because
 * showInSuseky is overridden to return false.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CocktailFilling extends BaseIngredient {

    public CocktailFilling(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_COCKTAIL_FILLING);
        setUserData(this);
    }

    /**
     * Clone is a fresh instance on the same factory.
     */
    @Override
    public BaseIngredient clone() {
        return new CocktailFilling(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.COCKTAIL_FILLING;
    }

    /**
     * Keeps this item out of the Suseky list.
     */
    @Override
    public boolean showInSuseky() {
        return false;
    }
}
