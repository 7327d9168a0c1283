/*
 * Ingredient built from the MINI_GAME_FIR resource. It sets no user data, its caption id of 0
 * means no label is attached, and clone returns a fresh instance from the same factory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ResultFir extends BaseIngredient {


    public ResultFir(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.MINI_GAME_FIR);
    }

    @Override
    public BaseIngredient clone() {
        return new ResultFir(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return 0;
    }
}
