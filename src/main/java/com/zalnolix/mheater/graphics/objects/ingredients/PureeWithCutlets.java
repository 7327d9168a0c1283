/*
 * Defines a combined dish ingredient whose base id is RESULT_POTATOES_WITH_MEATBALLS and whose
 * caption id is PUREE_WITH_MEATBALLS, built from a shared SpriteFactory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PureeWithCutlets extends BaseIngredient {

    public PureeWithCutlets(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_POTATOES_WITH_MEATBALLS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // The copy is created through the constructor and so reports the same two ids as this
        // instance.
        return new PureeWithCutlets(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PUREE_WITH_MEATBALLS;
    }
}
