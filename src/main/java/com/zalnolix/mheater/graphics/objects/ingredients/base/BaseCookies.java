/*
 * Abstract ingredient grouping that adds nothing; its protected constructor only passes the
 * factory and boxed texture id on to BaseIngredient.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import com.zalnolix.mheater.graphics.SpriteFactory;

public abstract class BaseCookies extends BaseIngredient {

    protected BaseCookies(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory, textureId);
    }



}
