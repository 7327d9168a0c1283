/*
 * KolobokCorrectResult object: the sprite factory and KOLOBOK_HAPPY go to BaseIngredient, and the
 * caption comes from the KOLOBOK id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class KolobokCorrectResult extends BaseIngredient {

    public KolobokCorrectResult(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.KOLOBOK_HAPPY);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new KolobokCorrectResult(spriteFactory);
    }

    /**
     * The caption uses KOLOBOK, not KOLOBOK_HAPPY. KolobokIncorrectResult below pairs KOLOBOK_SAD
     * with TRY_AGAIN instead.
     */
    @Override
    public int getCaptionId() {
        return R.string.KOLOBOK;
    }
}
