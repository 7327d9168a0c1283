/*
 * Strawberry ingredient: BaseIngredient gets the sprite factory and INGREDIENT_STRAWBERRY, and
 * getCaptionId supplies STRAWBERRY.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Strawberry extends BaseIngredient {

    public Strawberry(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_STRAWBERRY);
        // Makes this Strawberry its own user data. Java permits that only after the super call
        // returns.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Strawberry(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.STRAWBERRY;
    }
}
