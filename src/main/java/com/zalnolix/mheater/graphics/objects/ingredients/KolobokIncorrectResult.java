package com.zalnolix.mheater.graphics.objects.ingredients;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

/**
 * Result of any mix that matches no recipe; shown on the lose scene.
 */
public class KolobokIncorrectResult extends BaseIngredient {

    public KolobokIncorrectResult(SpriteFactory spriteFactory) {
        super(spriteFactory, R.string.KOLOBOK_SAD);
        setUserData(this);
    }

    @Override
    public BaseIngredient clone() {
        return new KolobokIncorrectResult(spriteFactory);
    }

    @Override
    public int getCaptionId() {
        // Captioned TRY_AGAIN rather than a dish name; its base id is KOLOBOK_SAD, neither a
        // RESULT_ nor an INGREDIENT_ id.
        return R.string.TRY_AGAIN;
    }
}
