/*
 * Abstract ingredient grouping whose constructor hands the factory and texture id straight to
 * BaseIngredient and adds no state.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BaseDonuts extends BaseIngredient {

    public BaseDonuts(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }


}
