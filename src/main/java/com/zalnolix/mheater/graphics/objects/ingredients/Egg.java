/*
 * Ingredient that, after base setup, shifts its vertical offset by a fraction of its height.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Egg extends BaseIngredient {

    public Egg(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_EGG);
        setUserData(this);
        // The offset is 3% of the height read after the base constructor runs; a height of 200
        // gives 6.
        yOffset = getHeight() * 0.03f;
    }

    @Override
    public BaseIngredient clone() {
        return new Egg(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.EGG;
    }

}
