/*
 * Abstract grouping for ingredients with no behaviour of its own; the constructor only forwards
 * the factory and texture id to BaseIngredient.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BaseCake extends BaseIngredient {

    public BaseCake(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }


}
