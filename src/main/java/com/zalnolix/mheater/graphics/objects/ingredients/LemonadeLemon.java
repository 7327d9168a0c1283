package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Same picture and caption as Lemon; the lemonade recipe names this class instead.
 */
public class LemonadeLemon extends BaseIngredient {

    public LemonadeLemon(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.INGREDIENT_LEMON);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        // Must return a LemonadeLemon, not a Lemon, or the copy becomes a different class despite
        // looking identical.
        return new LemonadeLemon(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        return R.string.LEMON;
    }
}
