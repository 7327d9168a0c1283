/*
 * Sausages ingredient: BaseIngredient receives the factory and INGREDIENT_SAUSAGES, and
 * getCaptionId gives SAUSAGES.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Sausages extends BaseIngredient {

    public Sausages(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_SAUSAGES);
        setUserData(this);
    }

    /**
     * This is a separate class from Sausage. The clone keeps the Sausages type and only the shared
     * factory.
     */
    @Override
    public BaseIngredient clone() {
        return new Sausages(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.SAUSAGES;
    }
}
