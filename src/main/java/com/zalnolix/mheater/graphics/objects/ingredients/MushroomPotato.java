/*
 * Defines a result ingredient. It passes a result resource id to BaseIngredient and reports its
 * own caption id for display text.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class MushroomPotato extends BaseIngredient {

    public MushroomPotato(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MUSHROOM_POTATO);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor, so state changed after construction does not carry
        // over to the copy.
        return new MushroomPotato(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MUSHROOM_POTATO;
    }

}
