/*
 * Choco-fruit variant that passes its own result string to the base and is captioned with the
 * common choco-fruits resource.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ChocoPeaches extends BaseChocoFruits {

    public ChocoPeaches(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CHOCO_PEARS);
        setUserData(this);
    }

    /**
     * Creates a fresh ChocoPeaches through the constructor with the same factory.
     */
    @Override
    public BaseIngredient clone() {
        return new ChocoPeaches(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHOCO_FRUITS;
    }

}
