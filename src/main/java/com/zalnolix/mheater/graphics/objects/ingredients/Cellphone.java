/*
 * Cellphone ingredient built from INGREDIENT_CELLPHONE and captioned CELLPHONE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cellphone extends BaseIngredient {

    public Cellphone(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CELLPHONE);
        // Self as user data.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A new Cellphone sharing the factory, independent of this one's position and parent.
        return new Cellphone(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CELLPHONE;
    }
}
