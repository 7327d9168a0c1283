/*
 * Juice ingredient: the base class gets the sprite factory and INGREDIENT_BREAKFAST_JUICE, while
 * getCaptionId answers CHAMPION_JUICE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Juice extends BaseIngredient {

    public Juice(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BREAKFAST_JUICE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Juice(spriteFactory);
    }

    /**
     * The caption id's name does not follow the constructor id's name, so look up both names when
     * editing this text.
     */
    @Override
    public int getCaptionId() {
        return R.string.CHAMPION_JUICE;
    }
}
