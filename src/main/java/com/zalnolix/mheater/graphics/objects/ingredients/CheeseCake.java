/*
 * Result item created from the sprite factory and a result string, with its own caption resource.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class CheeseCake extends BaseIngredient {

    public CheeseCake(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.RESULT_CHEESECAKE);
        setUserData(this);
    }

    /**
     * Clones through the constructor, so later changes to this instance are not copied.
     */
    @Override
    public BaseIngredient clone() {
        return new CheeseCake(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.CHEESECAKE;
    }
}
