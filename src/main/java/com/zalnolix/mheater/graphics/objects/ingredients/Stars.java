/*
 * Stars ingredient: the constructor hands the sprite factory and INGREDIENT_STARS to
 * BaseIngredient, and STARS is returned as caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Stars extends BaseIngredient {

    public Stars(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_STARS);
        // Sets the entity's user data to this Stars object, so code holding the entity can recover
        // it.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Stars(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.STARS;
    }
}
