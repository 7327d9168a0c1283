/*
 * Defines the rhombus cookie cutter as an ingredient built with INGREDIENT_RHOMBUS_COOKIE_CUTTER;
 * its caption is the general COOKIE_CUTTER id rather than a rhombus-specific one.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RhombusCookieCutter extends BaseIngredient {

    public RhombusCookieCutter(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_RHOMBUS_COOKIE_CUTTER);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new cutter on the same factory rather than a field copy.
        return new RhombusCookieCutter(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.COOKIE_CUTTER;
    }
}
