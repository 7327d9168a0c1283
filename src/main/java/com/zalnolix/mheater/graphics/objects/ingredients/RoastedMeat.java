/*
 * Defines the roasted meat ingredient, built from a factory and the INGREDIENT_ROSTED_MEAT id,
 * with ROASTED_MEAT as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RoastedMeat extends BaseIngredient {

    public RoastedMeat(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_ROSTED_MEAT);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new RoastedMeat rather than copying fields, so the clone starts from its
        // construction state.
        return new RoastedMeat(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.ROASTED_MEAT;
    }
}
