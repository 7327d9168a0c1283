/*
 * Defines the peas ingredient, passing its factory and the peas ingredient string id to the base
 * class and naming a separate caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Peas extends BaseIngredient {

    public Peas(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PEAS);
        // Registers the object itself as its own user data once the base constructor has run.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Peas(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PEAS;
    }
}
