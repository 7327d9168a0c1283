/*
 * Defines a plain ingredient. The constructor passes one resource id to the base class, and
 * getCaptionId reports a separate caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Lollipop extends BaseIngredient {

    public Lollipop(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_LOLLIPOP);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Makes a fresh instance over the same sprite factory, so any state changed after
        // construction is not carried over.
        return new Lollipop(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.LOLLIPOP;
    }
}
