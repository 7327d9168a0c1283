/*
 * Aspic meat result built from RESULT_ASPIC_MEAT and captioned ASPIC_MEAT.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class AspicMeat extends BaseIngredient {

    public AspicMeat(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_ASPIC_MEAT);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a fresh object from the shared factory rather than copying fields, so the clone
        // starts in its constructed state.
        return new AspicMeat(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.ASPIC_MEAT;
    }
}
