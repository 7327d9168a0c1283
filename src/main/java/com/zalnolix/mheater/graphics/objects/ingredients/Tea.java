/*
 * Tea result object: BaseIngredient receives the sprite factory and RESULT_TEA, and TEA is
 * returned as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Tea extends BaseIngredient {

    public Tea(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_TEA);
        setUserData(this);
    }

    /**
     * The clone keeps the Tea type and the shared factory. Nothing else on this instance reaches
     * it.
     */
    @Override
    public BaseIngredient clone() {
        return new Tea(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TEA;
    }
}
