package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

public class CartoonHud extends BaseHud {

    public CartoonHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> skipButton = createBottomRightButton(R.string.SKIP_BUTTON, 18);
        // The skip button carries 167 as user data, the same value as this HUD's tag.
        skipButton.get().setUserData(167);
        this.setTag(167);
        registerButton(skipButton.get());
    }

}
