/*
 * Ingredient that uses an ingredient string for the base and a separate caption resource, and is
 * cloned by construction.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Dusting extends BaseIngredient {

    public Dusting(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_DUSTING);
        setUserData(this);
    }

    /**
     * The clone reuses only the factory.
     */
    @Override
    public BaseIngredient clone() {
        return new Dusting(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.DUSTING;
    }
}
