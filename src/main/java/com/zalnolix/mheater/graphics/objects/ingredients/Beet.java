/*
 * Beet ingredient built from INGREDIENT_BEET, captioned BEET, cloned by constructing a new Beet.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Beet extends BaseIngredient {

    public Beet(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_BEET);
        // User data is this object, so the entity and the ingredient are the same reference.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Beet(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BEET;
    }
}
