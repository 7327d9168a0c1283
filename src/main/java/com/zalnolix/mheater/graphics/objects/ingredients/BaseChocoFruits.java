package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Abstract grouping type for the choco fruit results; adds nothing beyond BaseIngredient.
 */
public abstract class BaseChocoFruits extends BaseIngredient {

    /**
     * The texture id is passed through unchanged to BaseIngredient.
     */
    public BaseChocoFruits(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }
}
