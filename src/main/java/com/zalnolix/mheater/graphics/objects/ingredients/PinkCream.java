/*
 * Defines the pink cream ingredient, giving the base class its factory and the
 * INGREDIENT_PINK_CREAM id and reporting PINK_CREAM as the caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PinkCream extends BaseIngredient {

    public PinkCream(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PINK_CREAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new PinkCream on the same factory rather than calling Object.clone, so no
        // field-by-field copy is made.
        return new PinkCream(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PINK_CREAM;
    }
}
