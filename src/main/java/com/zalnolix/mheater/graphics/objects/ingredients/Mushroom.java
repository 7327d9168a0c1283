/*
 * Defines a plain ingredient. It passes an ingredient resource id to BaseIngredient and reports a
 * distinct caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Mushroom extends BaseIngredient {


    public Mushroom(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_MUSHROOM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory, not by copying fields.
        return new Mushroom(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MUSHROOM;
    }

}
