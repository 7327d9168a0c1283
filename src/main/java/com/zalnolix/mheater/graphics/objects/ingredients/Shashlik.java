/*
 * Shashlik result object built on BaseIngredient from the sprite factory and RESULT_KEBAB, with
 * KEBAB as its caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Shashlik extends BaseIngredient {

    public Shashlik(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_KEBAB);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Shashlik(spriteFactory);
    }

    /**
     * Both ids use the KEBAB name rather than the class name, so search for KEBAB to edit its
     * text.
     */
    @Override
    public int getCaptionId() {
        return R.string.KEBAB;
    }
}
