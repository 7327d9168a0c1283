/*
 * Defines the raspberry ingredient, passing a factory and INGREDIENT_RASPBERRY to the base and
 * returning RASPBERRY as caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Raspberry extends BaseIngredient {

    public Raspberry(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_RASPBERRY);
        // Makes this object its own user data once the base is built.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Raspberry(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.RASPBERRY;
    }
}
