/*
 * Defines a result ingredient. It hands a result resource id to BaseIngredient, and its caption
 * uses a separate id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class MilleFeuille extends BaseIngredient {
    public MilleFeuille(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MILLE_FEUILLE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds from the shared sprite factory, so only state set in the constructor is present
        // on the copy.
        return new MilleFeuille(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MILLE_FEUILLE;
    }
}
