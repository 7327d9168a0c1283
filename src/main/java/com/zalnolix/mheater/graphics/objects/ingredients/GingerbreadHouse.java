/*
 * Gingerbread house object: BaseIngredient gets the sprite factory and the RESULT_GING_HOUSE id,
 * and the caption comes from a separate string id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class GingerbreadHouse extends BaseIngredient {

    public GingerbreadHouse(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_GING_HOUSE);
        setUserData(this);
    }

    /**
     * Builds a new instance from the same factory. No other state of this object passes to the
     * copy.
     */
    @Override
    public BaseIngredient clone() {
        return new GingerbreadHouse(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.GING_HOUSE;
    }
}
