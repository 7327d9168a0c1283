/*
 * Choco-fruit variant of the same-package base; only the result string in its constructor sets it
 * apart, since its caption matches the other choco variants.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ChocoCherry extends BaseChocoFruits {

    public ChocoCherry(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CHOCO_CHERRY);
        setUserData(this);
    }

    /**
     * Clone rebuilds from the shared factory.
     */
    @Override
    public BaseIngredient clone() {
        return new ChocoCherry(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHOCO_FRUITS;
    }

}
