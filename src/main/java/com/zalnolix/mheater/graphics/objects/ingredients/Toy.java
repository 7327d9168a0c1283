/*
 * Defines the toy ingredient: it builds its sprite through the shared SpriteFactory from
 * INGREDIENT_TOY, stores itself as user data, clones as a fresh Toy and captions itself with TOY.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Recipe placeholder for any toy; it is never put on the shelf.
 */
public class Toy extends BaseIngredient {

    public Toy(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TOY);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Toy(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TOY;
    }

    @Override
    public boolean showInSuseky() {
        // Returning false keeps it out of whatever showInSuseky filters.
        return false;
    }
}
