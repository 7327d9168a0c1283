/*
 * Defines the prawn ingredient from a SpriteFactory and the INGREDIENT_PRAWN id; getCaptionId
 * supplies PRAWN.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Prawn extends BaseIngredient {

    public Prawn(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PRAWN);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Copies go through the constructor, so a clone is set up exactly like a newly created
        // Prawn.
        return new Prawn(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PRAWN;
    }
}
