/*
 * Hamburger result object built on BaseIngredient from the shared sprite factory and a RESULT_ id,
 * with its own caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Hamburger extends BaseIngredient {

    public Hamburger(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_HAMBURGER);
        // The self-reference must be set after super returns, because Java requires the super call
        // to be the first statement.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Hamburger(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HAMBURGER;
    }
}
