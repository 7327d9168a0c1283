/*
 * Shaped salad result object: the sprite factory and RESULT_SHAPED_SALAD go to BaseIngredient, and
 * SHAPED_SALAD is its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ShapedSalad extends BaseIngredient {

    public ShapedSalad(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SHAPED_SALAD);
        // Stores the object itself as user data, so a lookup through the entity yields this
        // ShapedSalad.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new ShapedSalad(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SHAPED_SALAD;
    }
}
