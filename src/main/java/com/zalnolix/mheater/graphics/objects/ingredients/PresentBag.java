/*
 * Defines the present bag ingredient type, created from a SpriteFactory and the RESULT_PRESENT_BAG
 * id, with PRESENT_BAG returned as caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PresentBag extends BaseIngredient {

    public PresentBag(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PRESENT_BAG);
        // User data is set to this object itself, after the base constructor has finished.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PresentBag(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PRESENT_BAG;
    }
}
