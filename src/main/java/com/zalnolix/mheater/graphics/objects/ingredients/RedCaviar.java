/*
 * Defines the red caviar ingredient type, passing its SpriteFactory and INGREDIENT_RED_CAVIAR to
 * the base class and captioning it with RED_CAVIAR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RedCaviar extends BaseIngredient {

    public RedCaviar(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_RED_CAVIAR);
        // Points the user data at this object, after the base constructor runs.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new RedCaviar(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.RED_CAVIAR;
    }
}
