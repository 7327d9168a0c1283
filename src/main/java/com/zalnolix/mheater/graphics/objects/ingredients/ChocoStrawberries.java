/*
 * Choco-fruit variant whose constructor gives a result string to the same-package base and
 * registers itself as user data; its caption is the shared choco-fruits string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ChocoStrawberries extends BaseChocoFruits {

    public ChocoStrawberries(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CHOCO_STRAWBERRIES);
        setUserData(this);
    }

    /**
     * Returns a fresh copy made through the constructor.
     */
    @Override
    public BaseIngredient clone() {
        return new ChocoStrawberries(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHOCO_FRUITS;
    }

}
