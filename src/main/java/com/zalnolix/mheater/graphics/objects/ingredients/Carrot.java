/*
 * Carrot ingredient built from INGREDIENT_CARROT, captioned CARROT.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Carrot extends BaseIngredient {

    public Carrot(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CARROT);
        // Self-reference in user data lets any holder of the entity get the Carrot back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // New Carrot, same factory.
        return new Carrot(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CARROT;
    }
}
