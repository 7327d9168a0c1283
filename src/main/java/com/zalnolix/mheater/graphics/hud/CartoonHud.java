/*
 * HUD with one skip button in the bottom-right corner. The button and the HUD both carry the
 * cartoon scene tag, and registering the button lets setListeners wire its clicks to Events.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

public class CartoonHud extends BaseHud {

    public CartoonHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> skipButton = createBottomRightButton(R.string.SKIP_BUTTON, Events.SKIP_BUTTON);
        skipButton.get().setUserData(Graphics.CARTOON_SCENE);
        this.setTag(Graphics.CARTOON_SCENE);
        registerButton(skipButton.get());
    }

}
