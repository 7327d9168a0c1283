/*
 * Apricot jam ingredient built from INGREDIENT_APRICOT_JAM; it copies itself by building a new
 * instance and is captioned APRICOT_JAM.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ApricotJam extends BaseIngredient {

    public ApricotJam(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_APRICOT_JAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new ApricotJam(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Caption resource, distinct from the one given to the superclass constructor.
        return R.string.APRICOT_JAM;
    }
}
