/*
 * Sausage-with-pasta result object built on BaseIngredient from the sprite factory and
 * RESULT_SAUSAGE_WITH_PASTA, captioned SAUSAGE_WITH_PASTA.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SausageWithPasta extends BaseIngredient {

    public SausageWithPasta(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SAUSAGE_WITH_PASTA);
        // Makes the entity's user data this object, so code holding the entity can get the
        // SausageWithPasta back.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new SausageWithPasta(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SAUSAGE_WITH_PASTA;
    }
}
