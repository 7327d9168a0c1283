/*
 * Ingredient built from the factory and an ingredient string different from the one Cutlets uses,
 * with its own caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Cutlet extends BaseIngredient {

    public Cutlet(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_CUTLET);
        setUserData(this);
    }

    /**
     * Constructs a new Cutlet.
     */
    @Override
    public BaseIngredient clone() {
        return new Cutlet(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CUTLET;
    }
}
