/*
 * Defines porridge as an ingredient type, built from a SpriteFactory and the RESULT_PORRIDGE
 * string id, with PORRIDGE as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Porridge extends BaseIngredient {

    public Porridge(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PORRIDGE);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Produces a fresh Porridge from the shared factory; nothing else from this instance is
        // copied.
        return new Porridge(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PORRIDGE;
    }
}
