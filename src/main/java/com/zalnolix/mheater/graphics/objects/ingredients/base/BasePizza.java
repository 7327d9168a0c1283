/*
 * Abstract ingredient grouping that only forwards the factory and texture id to BaseIngredient,
 * adding nothing else.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BasePizza extends BaseIngredient {
    public BasePizza(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }
}
