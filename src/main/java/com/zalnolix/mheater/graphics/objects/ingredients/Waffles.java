/*
 * Defines the waffles ingredient: its sprite comes from the shared SpriteFactory with
 * RESULT_WAFFLES, it stores itself as user data, clones as a new Waffles on the same factory and
 * captions with WAFFLES.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Waffles extends BaseIngredient {

    public Waffles(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_WAFFLES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Waffles(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.WAFFLES;
    }
}
