/*
 * Defines the mushroom pizza as a BasePizza subclass whose constructor id and texture id are both
 * RESULT_PIZZA_MUSHROOM, while getCaptionId gives the separate PIZZA_MUSHROOM string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BasePizza;

public class PizzaMushroom extends BasePizza {

    public PizzaMushroom(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PIZZA_MUSHROOM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The copy receives only the factory; it is rebuilt through the constructor, which sets
        // its user data again.
        return new PizzaMushroom(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIZZA_MUSHROOM;
    }

    @Override
    public int getTextureId() {
        return R.string.RESULT_PIZZA_MUSHROOM;
    }
}
