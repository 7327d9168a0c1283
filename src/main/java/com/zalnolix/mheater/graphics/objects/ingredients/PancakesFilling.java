/*
 * Defines the pancakes filling ingredient. Beyond its resource and caption ids, it overrides
 * showInSuseky to return false.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PancakesFilling extends BaseIngredient {
    public PancakesFilling(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PANCAKES_FILLING);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PancakesFilling(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PANCAKES_FILLING;
    }

    @Override
    public boolean showInSuseky() {
        // Fixed false for every instance, so callers that check showInSuseky treat this ingredient
        // differently from those that return true.
        return false;
    }
}
