/*
 * Salad result object: the sprite factory and RESULT_SALAD go to BaseIngredient, and SALAD
 * supplies the caption text id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Salad extends BaseIngredient {

    public Salad(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_SALAD);
        // Stores the object itself as user data, letting an entity lookup return this Salad.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Salad(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SALAD;
    }
}
