/*
 * Ingredient hidden from Suseky, created with an ingredient string and cloned by rebuilding it
 * from the shared sprite factory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CookieCutters extends BaseIngredient {

    public CookieCutters(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_COOKIE_CUTTERS);
        setUserData(this);
    }

    /**
     * Overrides the base so this item stays out of Suseky.
     */
    @Override
    public boolean showInSuseky() {
        return false;
    }

    @Override
    public BaseIngredient clone() {
        return new CookieCutters(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.COOKIE_CUTTERS;
    }
}
