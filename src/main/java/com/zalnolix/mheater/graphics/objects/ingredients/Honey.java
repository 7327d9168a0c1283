/*
 * Honey ingredient built on BaseIngredient from the shared sprite factory and INGREDIENT_HONEY,
 * with HONEY returned as caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Honey extends BaseIngredient {

    public Honey(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_HONEY);
        setUserData(this);
    }

    /**
     * Each clone is a new Honey built only from the factory. Nothing else on this instance is
     * carried across.
     */
    @Override
    public BaseIngredient clone() {
        return new Honey(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HONEY;
    }
}
