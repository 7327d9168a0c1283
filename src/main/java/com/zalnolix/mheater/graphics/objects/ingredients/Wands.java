/*
 * Defines the wands ingredient: its sprite comes from the shared SpriteFactory with
 * INGREDIENT_WANDS, it stores itself as user data, clones as a new Wands on the same factory and
 * captions with WANDS.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Wands extends BaseIngredient {

    public Wands(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_WANDS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Wands(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.WANDS;
    }
}
