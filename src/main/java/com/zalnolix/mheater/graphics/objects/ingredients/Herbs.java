/*
 * Herbs ingredient: the constructor passes the sprite factory and a string resource id to
 * BaseIngredient and sets the object as its own user data.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Herbs extends BaseIngredient {

    public Herbs(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_HERBS);
        setUserData(this);
    }

    /**
     * Returns a new Herbs made from this object's factory rather than a field-by-field copy.
     */
    @Override
    public BaseIngredient clone() {
        return new Herbs(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HERBS;
    }
}
