/*
 * Cabbage ingredient built from INGREDIENT_CABBAGE and captioned CABBAGE.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cabbage extends BaseIngredient {

    public Cabbage(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CABBAGE);
        // Self-reference stored as user data so an entity handed around the scene resolves to this
        // Cabbage.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Cabbage(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CABBAGE;
    }
}
