/*
 * Salami ingredient: the constructor passes the sprite factory and INGREDIENT_SALAMI to
 * BaseIngredient and captions itself with SALAMI.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Salami extends BaseIngredient {

    public Salami(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SALAMI);
        // Sets the entity's user data to this Salami. Java allows that only after the super call.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Salami(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SALAMI;
    }
}
