/*
 * Ice cream result object: BaseIngredient receives the sprite factory and RESULT_ICE_CREAM, and
 * ICE_CREAM is used for the caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class IceCream extends BaseIngredient {

    public IceCream(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_ICE_CREAM);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new IceCream(spriteFactory);
    }

    /**
     * The caption id differs from the id passed to the base constructor, and each can be changed
     * on its own.
     */
    @Override
    public int getCaptionId() {
        return R.string.ICE_CREAM;
    }
}
