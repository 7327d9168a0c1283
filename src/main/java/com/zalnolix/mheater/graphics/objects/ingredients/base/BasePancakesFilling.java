/*
 * Abstract ingredient grouping with no extra behaviour; the constructor just forwards the factory
 * and boxed texture id to BaseIngredient.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BasePancakesFilling extends BaseIngredient {


    public BasePancakesFilling(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory, textureId);
    }
}
