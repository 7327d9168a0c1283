/*
 * Defines the zefir ingredient: its sprite comes from the shared SpriteFactory with RESULT_ZEFIR,
 * it stores itself as user data, clones as a new Zefir on the same factory and captions with
 * ZEFIR.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Zefir extends BaseIngredient {

    public Zefir(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_ZEFIR);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Zefir(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.ZEFIR;
    }
}
