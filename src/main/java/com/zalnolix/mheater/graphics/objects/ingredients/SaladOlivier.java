/*
 * SaladOlivier result object: BaseIngredient gets the sprite factory and RESULT_SALAD_OLIVIER,
 * while getCaptionId answers RUSSIAN_SALAD.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SaladOlivier extends BaseIngredient {

    public SaladOlivier(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SALAD_OLIVIER);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new SaladOlivier(spriteFactory);
    }

    /**
     * The caption id has a different name from the constructor id, so search for RUSSIAN_SALAD
     * when changing the shown text.
     */
    @Override
    public int getCaptionId() {
        return R.string.RUSSIAN_SALAD;
    }
}
