/*
 * Abstract ingredient grouping whose constructor passes the factory and texture id to
 * BaseIngredient and adds no behaviour.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BasePudding extends BaseIngredient {
    public BasePudding(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }
}
