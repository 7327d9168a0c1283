/*
 * Store-screen HUD whose only control is a top-left back button raising BACK_BUTTON. The button
 * carries STORE_SCENE as user data, the same value used for this HUD's tag, and sortChildren runs
 * once it is attached.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

public class StoreHud extends BaseHud {

    public StoreHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(Graphics.STORE_SCENE);

        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, Events.BACK_BUTTON);
        exitButton.get().setUserData(Graphics.STORE_SCENE);
        registerButton(exitButton.get());
        sortChildren();
    }
}
