/*
 * Spaghetti bolognese result object: the factory and RESULT_SPAGHETTI_BOLOGNESE go to
 * BaseIngredient, and SPAGHETTI_BOLOGNESE is its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SpaghettiBolognese extends BaseIngredient {

    public SpaghettiBolognese(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SPAGHETTI_BOLOGNESE);
        setUserData(this);
    }

    /**
     * A clone keeps the SpaghettiBolognese type and the factory but none of this instance's other
     * state.
     */
    @Override
    public BaseIngredient clone() {
        return new SpaghettiBolognese(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SPAGHETTI_BOLOGNESE;
    }
}
