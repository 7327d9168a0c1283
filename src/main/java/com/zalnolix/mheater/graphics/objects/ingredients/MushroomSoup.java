/*
 * Defines a result ingredient. It passes a result resource id to BaseIngredient and exposes a
 * separate caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class MushroomSoup extends BaseIngredient {

    public MushroomSoup(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MUSHROOM_SOUP);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor with the shared sprite factory instead of copying this
        // instance.
        return new MushroomSoup(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MUSHROOM_SOUP;
    }

}
