/*
 * Tangerine ingredient: the constructor passes the sprite factory and INGREDIENT_TANGERINE to
 * BaseIngredient and captions itself with TANGERINE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Tangerine extends BaseIngredient {

    public Tangerine(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TANGERINE);
        // Points the entity's user data at this Tangerine so code holding the entity can get it
        // back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Tangerine(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TANGERINE;
    }
}
