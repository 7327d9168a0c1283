/*
 * Defines the potato ingredient, passing its factory and INGREDIENT_POTATO to the base class and
 * answering POTATO for its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Potato extends BaseIngredient {

    public Potato(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_POTATO);
        // Runs after super returns, pointing the user data at this object.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Potato(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.POTATO;
    }
}
