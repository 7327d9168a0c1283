/*
 * Ingredient that registers itself as its own user data on construction, with a caption resource
 * kept separate from the constructor's string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cherry extends BaseIngredient {

    public Cherry(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CHERRY);
        setUserData(this);
    }

    /**
     * Returns a new instance that shares the same sprite factory.
     */
    @Override
    public BaseIngredient clone() {
        return new Cherry(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHERRY;
    }
}
