/*
 * Bear ingredient built from INGREDIENT_BEAR and captioned BEAR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Bear extends BaseIngredient {

    public Bear(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BEAR);
        // Self-reference in the user data lets a plain entity be mapped back to this Bear.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // New Bear, same factory.
        return new Bear(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BEAR;
    }
}
