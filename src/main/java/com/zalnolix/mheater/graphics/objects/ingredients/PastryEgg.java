/*
 * Defines an egg ingredient that shifts itself vertically by a small fraction of its own height.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class PastryEgg extends BaseIngredient {


    public PastryEgg(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_EGG);
        setUserData(this);
        // Runs after super so the height is available; the offset is 3% of it, e.g. height 100
        // gives a yOffset of 3.
        yOffset = getHeight() * 0.03f;
    }

    @Override
    public BaseIngredient clone() {
        // The copy recomputes yOffset in its constructor rather than copying the value from this
        // instance.
        return new PastryEgg(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.EGG;
    }
}
