/*
 * Bun ingredient built from INGREDIENT_BUN and captioned BUN.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Bun extends BaseIngredient {

    public Bun(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BUN);
        // Points the entity's user data at the Bun so the ingredient can be recovered from the
        // entity alone.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Bun(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BUN;
    }
}
