/*
 * Defines the pancakes ingredient. The constructor uses the empty-pancakes resource id, while the
 * caption comes from a separate id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Pancakes extends BaseIngredient {


    public Pancakes(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_EMPTY_PANCAKES);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Rebuilds through the constructor, so a copy always starts from the empty-pancakes
        // resource id.
        return new Pancakes(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PANCAKES;
    }

}
