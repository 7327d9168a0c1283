/*
 * Defines the rooster ingredient, constructed with a SpriteFactory and INGREDIENT_ROOSTER and
 * reporting ROOSTER as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Rooster extends BaseIngredient {

    public Rooster(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_ROOSTER);
        // Sets this object as its own user data after the base constructor.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Rooster(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.ROOSTER;
    }
}
