/*
 * Defines a cookies-family ingredient: it passes its result resource id to the BaseCookies
 * constructor, but reports the shared cookies caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseCookies;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class LittleManCookies extends BaseCookies {

    public LittleManCookies(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_LITTLE_MAN_COOKIES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a fresh instance from the same sprite factory instead of copying fields, so only
        // what the constructor sets carries over.
        return new LittleManCookies(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.COOKIES;
    }
}
