/*
 * Hot chocolate result object built on BaseIngredient from the sprite factory and
 * RESULT_HOT_CHOCOLATE, with HOT_CHOCOLATE as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class HotChocolate extends BaseIngredient {

    public HotChocolate(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_HOT_CHOCOLATE);
        // Registers this object as user data. Java only allows that after the super call has
        // finished.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new HotChocolate(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HOT_CHOCOLATE;
    }
}
