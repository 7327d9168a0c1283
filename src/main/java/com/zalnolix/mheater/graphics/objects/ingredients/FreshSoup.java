/*
 * Result item that hands the base a result string and exposes a separate caption resource.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FreshSoup extends BaseIngredient {

    public FreshSoup(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_FRESH_SOUP);
        setUserData(this);
    }

    /**
     * Builds a new FreshSoup from the shared factory.
     */
    @Override
    public BaseIngredient clone() {
        return new FreshSoup(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRESH_SOUP;
    }

}
