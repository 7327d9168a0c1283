/*
 * Basil ingredient built from INGREDIENT_BASIL, captioned BASIL.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Basil extends BaseIngredient {

    public Basil(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BASIL);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Each call allocates a new Basil through the constructor, so setUserData runs again for
        // the copy.
        return new Basil(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Caption id, not the constructor's resource.
        return R.string.BASIL;
    }
}
