/*
 * Hare ingredient: the base class gets the sprite factory and INGREDIENT_HEAR, while getCaptionId
 * answers HARE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Hare extends BaseIngredient {

    public Hare(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_HEAR);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Hare(spriteFactory);
    }

    /**
     * The caption id and the constructor id have different spellings here, so a change to one text
     * needs both names checked.
     */
    @Override
    public int getCaptionId() {
        return R.string.HARE;
    }
}
