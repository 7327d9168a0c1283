/*
 * SoupPea result object: the base class gets the factory and RESULT_PEA_SOUP, while getCaptionId
 * answers SOUP_WITH_TOAST.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SoupPea extends BaseIngredient {

    public SoupPea(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PEA_SOUP);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new SoupPea(spriteFactory);
    }

    /**
     * The caption id's name differs from the constructor id's, so change SOUP_WITH_TOAST to alter
     * the shown text.
     */
    @Override
    public int getCaptionId() {
        return R.string.SOUP_WITH_TOAST;
    }
}
