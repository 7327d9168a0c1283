/*
 * Borsch result built from RESULT_BORSCH and captioned BORSCH.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Borsch extends BaseIngredient {

    public Borsch(SpriteFactory spriteFactory) {
        // Resource handed to BaseIngredient.
        super(spriteFactory, R.string.RESULT_BORSCH);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // New Borsch from the shared factory; cloning reruns the constructor rather than copying
        // fields.
        return new Borsch(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BORSCH;
    }
}
