/*
 * Soup-with-stars result object: BaseIngredient receives the sprite factory and
 * RESULT_SOUP_WITH_STARS, and SOUP_WITH_STARS is the caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class SoupStars extends BaseIngredient {

    public SoupStars(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SOUP_WITH_STARS);
        setUserData(this);
    }

    /**
     * Returns a new SoupStars from the same factory. Nothing else on this instance reaches the
     * copy.
     */
    @Override
    public BaseIngredient clone() {
        return new SoupStars(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SOUP_WITH_STARS;
    }
}
