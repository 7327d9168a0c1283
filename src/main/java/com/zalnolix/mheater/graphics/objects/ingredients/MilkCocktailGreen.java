/*
 * Defines a milk cocktail colour variant. All three cocktail classes share the MILK_COCKTAIL
 * caption, so only the texture id tells them apart.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseMilkCocktail;

public class MilkCocktailGreen extends BaseMilkCocktail {

    public MilkCocktailGreen(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_MILK_COCKTAIL_GREEN);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new MilkCocktailGreen(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.MILK_COCKTAIL;
    }

    @Override
    public int getTextureId() {
        // Returns the same id given to the constructor; the colour variants differ only here and
        // in that constructor call.
        return R.string.RESULT_MILK_COCKTAIL_GREEN;
    }
}
