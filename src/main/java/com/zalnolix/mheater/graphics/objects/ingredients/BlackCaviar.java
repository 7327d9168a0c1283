/*
 * Black caviar ingredient built from INGREDIENT_BLACK_CAVIAR and captioned BLACK_CAVIAR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class BlackCaviar extends BaseIngredient {

    public BlackCaviar(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BLACK_CAVIAR);
        // Self as user data.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Produces an independent BlackCaviar from the same factory; nothing but the factory
        // passes to the copy.
        return new BlackCaviar(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BLACK_CAVIAR;
    }
}
