/*
 * Abstract garland grouping that adds nothing to BaseIngredient; the constructor only forwards the
 * factory and boxed texture id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public abstract class BaseGarland extends BaseIngredient {


    public BaseGarland(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory, textureId);
    }
}
