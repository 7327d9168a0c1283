/*
 * Defines the red candy ingredient, constructed with a factory and INGREDIENT_RED_CANDY and
 * reporting RED_CANDY as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RedCandy extends BaseIngredient {

    public RedCandy(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_RED_CANDY);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Creates a separate RedCandy on the shared factory; no instance state besides the factory
        // is copied.
        return new RedCandy(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.RED_CANDY;
    }
}
