/*
 * Defines the pear ingredient: it hands the base class a SpriteFactory and one string resource id,
 * and reports a different string id as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Pear extends BaseIngredient {

    public Pear(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PEAR);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Builds a new Pear from the same factory instead of copying fields, so only the factory
        // carries over.
        return new Pear(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PEAR;
    }
}
