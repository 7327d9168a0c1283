/*
 * Defines the pastry ingredient. It passes an ingredient resource id to BaseIngredient, but its
 * caption id is DOUGH, not a pastry-named id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Pastry extends BaseIngredient {

    public Pastry(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_PASTRY);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Returns a new object from the same sprite factory; no fields are copied.
        return new Pastry(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.DOUGH;
    }
}
