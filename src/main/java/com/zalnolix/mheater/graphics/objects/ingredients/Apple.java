/*
 * Apple ingredient built from INGREDIENT_APPLE, captioned with the separate APPLE string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Apple extends BaseIngredient {

    public Apple(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_APPLE);
        // Stores itself as the entity's user data, so code holding the entity gets the Apple back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Apple(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.APPLE;
    }
}
