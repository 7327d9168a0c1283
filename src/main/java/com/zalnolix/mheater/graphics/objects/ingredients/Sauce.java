/*
 * Sauce ingredient: the constructor gives BaseIngredient the sprite factory and INGREDIENT_SAUCE,
 * then registers itself as user data, and getCaptionId returns the SAUCE text id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Shares the INGREDIENT_SAUCE picture with Mayonnaise; only the caption differs.
 */
public class Sauce extends BaseIngredient {

    public Sauce(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SAUCE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Sauce(spriteFactory);
    }

    /**
     * Here the caption is what separates this class from Mayonnaise. Changing SAUCE changes what
     * distinguishes the two on screen.
     */
    @Override
    public int getCaptionId() {
        return R.string.SAUCE;
    }
}
