/*
 * Hodgepodge result object: BaseIngredient receives the sprite factory and RESULT_HODGEPODGE, and
 * a separate id serves as caption.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Hodgepodge extends BaseIngredient {

    public Hodgepodge(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_HODGEPODGE);
        // Lets code that reads the user data from the entity recover this Hodgepodge instance
        // directly.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new Hodgepodge(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.HODGEPODGE;
    }
}
