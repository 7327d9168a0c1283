/*
 * Fried eggs ingredient built from INGREDIENT_FRIED_EGGS, captioned FRIED_EGGS.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FriedEggs extends BaseIngredient {

    public FriedEggs(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_FRIED_EGGS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Reruns the constructor for the copy instead of duplicating fields; only the factory is
        // shared.
        return new FriedEggs(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Caption id, separate from the constructor resource.
        return R.string.FRIED_EGGS;
    }
}
