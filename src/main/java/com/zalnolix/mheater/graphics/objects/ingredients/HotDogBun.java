/*
 * Hot dog bun ingredient: the constructor hands the factory and INGREDIENT_HOT_DOG_BUN to
 * BaseIngredient and returns HOT_DOG_BUN as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class HotDogBun extends BaseIngredient {

    public HotDogBun(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_HOT_DOG_BUN);
        setUserData(this);
    }

    /**
     * Only the sprite factory reaches the clone. Any other state on this bun is left behind.
     */
    @Override
    public BaseIngredient clone() {
        return new HotDogBun(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HOT_DOG_BUN;
    }
}
