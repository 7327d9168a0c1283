/*
 * Banana ingredient built from INGREDIENT_BANANA and captioned BANANA.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Banana extends BaseIngredient {

    public Banana(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BANANA);
        // Set after super returns, so the user data holds the fully built Banana.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Fresh instance, same factory.
        return new Banana(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BANANA;
    }
}
