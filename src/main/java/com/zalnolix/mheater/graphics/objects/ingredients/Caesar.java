/*
 * Caesar result built from RESULT_CAESAR, captioned CAESAR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Caesar extends BaseIngredient {

    public Caesar(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CAESAR);
        // Own reference as user data.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Independent copy: new object, same factory, user data pointing at the copy itself.
        return new Caesar(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CAESAR;
    }
}
