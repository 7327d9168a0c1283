/*
 * Defines the raspberry jam ingredient type, built from a SpriteFactory and the string id given to
 * super below, and captioned by RASPBERRY_JAM.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class RaspberryJam extends BaseIngredient {

    public RaspberryJam(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_STRAWBERRY_JAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A new instance is built from the factory, so it receives the same constructor id as this
        // one.
        return new RaspberryJam(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.RASPBERRY_JAM;
    }
}
