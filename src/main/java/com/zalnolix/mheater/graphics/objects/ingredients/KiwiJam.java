/*
 * Kiwi jam ingredient: BaseIngredient gets the sprite factory and INGREDIENT_KIWI_JAM, and
 * KIWI_JAM gives the caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class KiwiJam extends BaseIngredient {

    public KiwiJam(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_KIWI_JAM);
        setUserData(this);
    }

    /**
     * A clone keeps the KiwiJam class and the shared factory but carries none of this instance's
     * other state.
     */
    @Override
    public BaseIngredient clone() {
        return new KiwiJam(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.KIWI_JAM;
    }
}
