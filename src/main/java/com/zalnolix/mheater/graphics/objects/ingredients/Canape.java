/*
 * Canape result built from RESULT_CANAPE and captioned CANAPE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Canape extends BaseIngredient {

    public Canape(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CANAPE);
        // User data is this.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A new Canape from the same factory; no scene state is carried over.
        return new Canape(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CANAPE;
    }
}
