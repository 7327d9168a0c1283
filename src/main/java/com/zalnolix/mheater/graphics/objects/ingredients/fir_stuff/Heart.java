/*
 * Fir decoration made from the INGREDIENT_FIR_HEART resource that stores itself as user data.
 * Caption id 0 means no label is created, and clone returns a new Heart from the same factory.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Heart extends BaseIngredient {


    public Heart(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_FIR_HEART);
        this.setUserData(this);        
    }

    @Override
    public BaseIngredient clone() {
        return new Heart(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return 0;
    }
}
