/*
 * Cabbage soup result built from RESULT_CABBAGE_SOUP and captioned CABBAGE_SOUP.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CabbageSoup extends BaseIngredient {

    public CabbageSoup(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CABBAGE_SOUP);
        // Done last in the constructor, once the superclass has finished, so the stored reference
        // is to a built object.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new CabbageSoup(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CABBAGE_SOUP;
    }
}
