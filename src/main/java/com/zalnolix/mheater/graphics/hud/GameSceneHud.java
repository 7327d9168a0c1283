/*
 * Hud for the main game screen, with a single top-left pause button.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

public class GameSceneHud extends BaseHud {

    public GameSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        // Pausing raises the generic BACK_BUTTON event; its user data of GAME_SCENE is what tells
        // the game scene apart from other back presses.
        RecyclableAdapter<ButtonSprite> pauseButton = createTopLeftButton(R.string.PAUSE_BUTTON,Events.BACK_BUTTON);
        pauseButton.get().setUserData(Graphics.GAME_SCENE);

        setTag(Graphics.GAME_SCENE);

        registerButton(pauseButton.get());
    }


}
