/*
 * Abstract fir ingredient grouping with no behaviour of its own; its constructor only forwards the
 * factory and boxed texture id to BaseIngredient.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public abstract class BaseFirStar extends BaseIngredient {


    public BaseFirStar(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory, textureId);
    }
}
