/*
 * Horse ingredient: the base class gets the sprite factory and INGREDIENT_HORSE, and getCaptionId
 * supplies the HORSE text id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Horse extends BaseIngredient {

    public Horse(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_HORSE);
        setUserData(this);
    }

    /**
     * Keeps the Horse type on copies by constructing anew from the same factory instead of copying
     * fields.
     */
    @Override
    public BaseIngredient clone() {
        return new Horse(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HORSE;
    }
}
