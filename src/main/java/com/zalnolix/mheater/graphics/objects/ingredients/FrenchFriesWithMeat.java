/*
 * Result item built from a result string rather than an ingredient string, with its own caption
 * and cloning through the constructor.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class FrenchFriesWithMeat extends BaseIngredient {

    public FrenchFriesWithMeat(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_FRENCH_WITH_MEAT);
        setUserData(this);
    }


    /**
     * Only the factory passes to the copy.
     */
    @Override
    public BaseIngredient clone() {
        return new FrenchFriesWithMeat(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRENCH_FRIES_WITH_MEAT;
    }
}
