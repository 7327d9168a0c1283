/*
 * Defines a plain ingredient. It passes an ingredient resource id to BaseIngredient and reports
 * its own caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class OliveOil extends BaseIngredient {
    public OliveOil(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_OLIVE_OIL);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new object from the same sprite factory; no fields are copied from this one.
        return new OliveOil(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.OLIVE_OIL;
    }
}
