/*
 * Abstract ingredient grouping with no behaviour of its own; the constructor only forwards the
 * factory and boxed texture id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BaseMarmalade extends BaseIngredient {
    public BaseMarmalade(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory, textureId);
    }
}
