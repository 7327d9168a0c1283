/*
 * Generic fruit ingredient built from INGREDIENT_FRUITS and captioned FRUITS; it overrides
 * showInSuseky to return false.
 */
package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Recipe placeholder for any fruit; it is never put on the shelf.
 */
public class Fruits extends BaseIngredient {

    public Fruits(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_FRUITS);
        // Self as user data.
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Copy via constructor, same factory.
        return new Fruits(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.FRUITS;
    }

    /**
     * Fixed false for every instance, including clones, since clone builds another Fruits.
     */
    @Override
    public boolean showInSuseky() {
        return false;
    }
}
