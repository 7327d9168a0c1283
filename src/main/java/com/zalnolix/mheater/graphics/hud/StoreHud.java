package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Store screen HUD, whose only control is a top-left back button.
 */
public class StoreHud extends BaseHud {

    public StoreHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(176);

        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, 24);
        // The user data matches this HUD's tag of 176, which probably lets the handler identify
        // the store screen.
        exitButton.get().setUserData(176);
        registerButton(exitButton.get());
        sortChildren();
    }
}
