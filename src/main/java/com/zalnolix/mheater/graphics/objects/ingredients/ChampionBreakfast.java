/*
 * Result item built from the sprite factory and a result string, with a separate caption resource,
 * and cloned by constructing a fresh instance.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class ChampionBreakfast extends BaseIngredient {

    public ChampionBreakfast(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CHAMPION_BREAKFAST);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new ChampionBreakfast(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.BREAKFAST_CHAMPION;
    }

    /**
     * Overrides the base answer so this item stays out of the Suseky listing.
     */
    @Override
    public boolean showInSuseky() {
        return false;
    }
}
