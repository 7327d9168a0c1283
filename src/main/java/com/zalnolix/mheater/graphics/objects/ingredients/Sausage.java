/*
 * Sausage ingredient: the sprite factory and INGREDIENT_SAUSAGE go to BaseIngredient, and SAUSAGE
 * is returned as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Sausage extends BaseIngredient {

    public Sausage(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SAUSAGE);
        setUserData(this);
    }

    /**
     * Builds a new Sausage from the same factory instead of copying this object's fields.
     */
    @Override
    public BaseIngredient clone() {
        return new Sausage(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SAUSAGE;
    }
}
