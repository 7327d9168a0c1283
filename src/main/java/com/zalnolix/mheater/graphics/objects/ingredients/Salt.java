/*
 * Salt ingredient built on BaseIngredient from the shared sprite factory and INGREDIENT_SALT, with
 * SALT as its caption id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Salt extends BaseIngredient {

    public Salt(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SALT);
        setUserData(this);
    }

    /**
     * A clone is a new Salt built from the factory alone, so this instance's other state does not
     * carry over.
     */
    @Override
    public BaseIngredient clone() {
        return new Salt(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SALT;
    }
}
