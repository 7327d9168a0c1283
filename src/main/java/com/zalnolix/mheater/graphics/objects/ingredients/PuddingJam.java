/*
 * Defines the pudding jam ingredient on BaseIngredient, not BasePudding, built from a factory and
 * INGREDIENT_PUDDING_JAM with PUDDING_JAM as caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PuddingJam extends BaseIngredient {

    public PuddingJam(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PUDDING_JAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PuddingJam(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PUDDING_JAM;
    }

    @Override
    public boolean showInSuseky() {
        // Returns false whatever the instance's state, for every PuddingJam.
        return false;
    }
}
