/*
 * Defines the puree ingredient, constructed with a SpriteFactory and INGREDIENT_PUREE, and
 * reporting PUREE as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Puree extends BaseIngredient {

    public Puree(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PUREE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a fresh Puree on the same factory instead of duplicating this one's fields.
        return new Puree(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PUREE;
    }
}
