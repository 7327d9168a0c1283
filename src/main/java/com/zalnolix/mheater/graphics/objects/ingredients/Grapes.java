/*
 * Grapes ingredient: the constructor hands the sprite factory and a resource id to BaseIngredient
 * and marks itself as its own user data.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Grapes extends BaseIngredient {

    public Grapes(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_GRAPES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Grapes(spriteFactory);
    }

    /**
     * The caption id is separate from the id given to the base constructor, so the two texts can
     * be changed independently.
     */
    @Override
    public int getCaptionId() {
        return R.string.GRAPES;
    }
}
