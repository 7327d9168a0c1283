/*
 * Lemonade result object: BaseIngredient receives the sprite factory and RESULT_LEMONADE, and
 * LEMONADE is its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Lemonade extends BaseIngredient {

    public Lemonade(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_LEMONADE);
        // Makes this Lemonade its own user data, so code that has only the entity can recover the
        // object.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Lemonade(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.LEMONADE;
    }
}
