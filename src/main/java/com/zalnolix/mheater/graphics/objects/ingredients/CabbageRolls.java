/*
 * Cabbage rolls result built from RESULT_CABBAGE_ROLLS; the caption CABBAGE_ROLLS is a separate
 * string.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CabbageRolls extends BaseIngredient {

    public CabbageRolls(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CABBAGE_ROLLS);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Constructs a new CabbageRolls with the same factory instead of duplicating this one's
        // state.
        return new CabbageRolls(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CABBAGE_ROLLS;
    }
}
