/*
 * Defines pelmeni as an ingredient type whose base is given a RESULT_ string id, while its caption
 * comes from a separate PELMENI string id.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Pelmeni extends BaseIngredient {

    public Pelmeni(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_PELMENI);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // A copy made here gets only the factory; any state set on this instance after
        // construction is not transferred.
        return new Pelmeni(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.PELMENI;
    }
}
