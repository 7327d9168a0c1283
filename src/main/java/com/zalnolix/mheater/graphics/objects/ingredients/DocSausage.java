/*
 * Ingredient that passes an ingredient string to the base class and returns a separate caption
 * string; cloning goes through the constructor.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class DocSausage extends BaseIngredient {

    public DocSausage(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_DOC_SAUSAGE);
        setUserData(this);
    }

    /**
     * Only the sprite factory carries over to the copy.
     */
    @Override
    public BaseIngredient clone() {
        return new DocSausage(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.DOC_SAUSAGE;
    }
}
