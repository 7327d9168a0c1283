/*
 * Abstract ingredient grouping that adds no state; its constructor passes the factory and texture
 * id directly to BaseIngredient.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BaseMilkCocktail extends BaseIngredient {

    public BaseMilkCocktail(SpriteFactory spriteFactory, int textureId) {
        super(spriteFactory, textureId);
    }
}
