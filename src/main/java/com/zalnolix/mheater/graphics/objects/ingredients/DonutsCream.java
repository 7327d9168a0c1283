/*
 * Ingredient that extends BaseIngredient directly, unlike the BaseDonuts variants, with an
 * ingredient string, its own caption and exclusion from Suseky.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class DonutsCream extends BaseIngredient {

    public DonutsCream(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_DONUTS_CREAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new DonutsCream(spriteFactory);
    }

    /**
     * Returns false to keep this item out of Suseky.
     */
    @Override
    public boolean showInSuseky() {
        return false;
    }

    @Override
    public int getCaptionId() {
        return R.string.DONUTS_CREAM;
    }
}
