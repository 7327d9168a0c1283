/*
 * Apricot ingredient built from INGREDIENT_APRICOT, with APRICOT as the caption string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Apricot extends BaseIngredient {

    public Apricot(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_APRICOT);
        // Keeps the entity's user data pointing at this object, so a lookup through the entity
        // yields the Apricot.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Apricot(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.APRICOT;
    }
}
