/*
 * Steak result object built on BaseIngredient from the sprite factory and RESULT_STEAK, with STEAK
 * as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Steak extends BaseIngredient {

    public Steak(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_STEAK);
        setUserData(this);
    }

    /**
     * Builds a new Steak from the shared factory only, without copying this object's fields.
     */
    @Override
    public BaseIngredient clone() {
        return new Steak(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.STEAK;
    }
}
