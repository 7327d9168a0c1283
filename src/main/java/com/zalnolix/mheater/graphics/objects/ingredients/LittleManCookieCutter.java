/*
 * Little man cookie cutter ingredient: the factory and INGREDIENT_LITTLE_MAN_COOKIE_CUTTER go to
 * BaseIngredient, and the caption is COOKIE_CUTTER.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class LittleManCookieCutter extends BaseIngredient {

    public LittleManCookieCutter(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_LITTLE_MAN_COOKIE_CUTTER);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new LittleManCookieCutter(spriteFactory);
    }

    /**
     * The caption id is shorter than the constructor id, so the displayed text resolves through
     * COOKIE_CUTTER, not the long name.
     */
    @Override
    public int getCaptionId() {
        return R.string.COOKIE_CUTTER;
    }
}
