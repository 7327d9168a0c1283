/*
 * BaseCake result built from RESULT_CAKE_HEAR, captioned CAKE_WITH_TOY like the bear, horse and
 * rooster cakes.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseCake;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CakeHearResult extends BaseCake {

    public CakeHearResult(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CAKE_HEAR);
        // Self as user data, so the entity maps back to this cake.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // New instance, same factory.
        return new CakeHearResult(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CAKE_WITH_TOY;
    }
}
