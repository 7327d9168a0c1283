/*
 * Defines rhombus cookies as a BaseCookies subclass, constructed with RESULT_RHOMBUS_COOKIES and
 * captioned with the general COOKIES string id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseCookies;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RhombusCookies extends BaseCookies {

    public RhombusCookies(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_RHOMBUS_COOKIES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The copy is a new RhombusCookies on the same factory and, through the constructor, sets
        // its own user data.
        return new RhombusCookies(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.COOKIES;
    }
}
