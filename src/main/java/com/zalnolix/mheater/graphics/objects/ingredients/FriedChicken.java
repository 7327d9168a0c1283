/*
 * Fried chicken result built from RESULT_FRIED_CHICKEN and captioned FRIED_CHICKEN.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FriedChicken extends BaseIngredient {

    public FriedChicken(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_FRIED_CHICKEN);
        // Stores itself as user data, so a lookup through the entity returns the FriedChicken.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Fresh copy, same factory.
        return new FriedChicken(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRIED_CHICKEN;
    }
}
