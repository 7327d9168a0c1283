/*
 * Caviar sandwiches result built from RESULT_CAVIAR_SANWICHES, with CAVIAR_SANDWICHES as the
 * caption string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CaviarSandwiches extends BaseIngredient {

    public CaviarSandwiches(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CAVIAR_SANWICHES);
        // User data refers to this object so the entity can be resolved back to the sandwiches.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new CaviarSandwiches(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CAVIAR_SANDWICHES;
    }
}
