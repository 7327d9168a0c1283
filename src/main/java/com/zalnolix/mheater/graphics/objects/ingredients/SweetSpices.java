/*
 * Sweet spices ingredient built on BaseIngredient from the sprite factory and
 * INGREDIENT_SWEET_SPICES, with SWEET_SPICES as caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SweetSpices extends BaseIngredient {

    public SweetSpices(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SWEET_SPICES);
        setUserData(this);
    }

    /**
     * Returns a fresh SweetSpices made from the same factory rather than a field copy of this one.
     */
    @Override
    public BaseIngredient clone() {
        return new SweetSpices(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SWEET_SPICES;
    }
}
