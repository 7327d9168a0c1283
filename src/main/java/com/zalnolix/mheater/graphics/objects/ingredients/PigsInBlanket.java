/*
 * Defines the pigs-in-blanket ingredient type, created from a SpriteFactory and a RESULT_ string
 * id, with its own caption id returned by getCaptionId.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PigsInBlanket extends BaseIngredient {

    public PigsInBlanket(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PIGS_IN_BLANKET);
        // Stores this very object as its user data, so the user data refers back to this
        // ingredient.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new PigsInBlanket(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PIGS_IN_BLANKET;
    }
}
