/*
 * Tea bag ingredient built on BaseIngredient from the sprite factory and INGREDIENT_TEA_BAG, with
 * TEA_BAG as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class TeaBag extends BaseIngredient {

    public TeaBag(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_TEA_BAG);
        // Registers this object as its own user data, letting an entity lookup yield the TeaBag.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new TeaBag(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.TEA_BAG;
    }
}
