/*
 * Concrete ingredient built from the INGREDIENT_SAUCE resource. Its caption id is MAYONNAISE,
 * which is nonzero, so the base constructor attaches a hidden label; clone returns a fresh
 * instance.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;

public class Mayonnaise extends BaseIngredient{

    public Mayonnaise(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SAUCE);
        // Stores the ingredient itself as its user data.
        this.setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Mayonnaise(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MAYONNAISE;
    }
}
