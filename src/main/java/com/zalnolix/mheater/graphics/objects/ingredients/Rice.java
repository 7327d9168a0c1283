/*
 * Defines the rice ingredient, passing a factory and INGREDIENT_RICE to the base class and
 * returning RICE as caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Rice extends BaseIngredient {

    public Rice(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_RICE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Fresh instance on the shared factory; only the factory is carried over.
        return new Rice(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.RICE;
    }
}
