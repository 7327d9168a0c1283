/*
 * Hud for the final comics screen, with only a bottom-right skip button that raises
 * SKIP_FINAL_COMICS.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

public class FinalComicsSceneHud extends BaseHud{

    public FinalComicsSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> skipButton = createBottomRightButton(R.string.SKIP_BUTTON,Events.SKIP_FINAL_COMICS);
        // The same FINAL_COMICS_SCENE value is set as the button's user data and as the hud tag,
        // so the event names its source scene.
        skipButton.get().setUserData(Graphics.FINAL_COMICS_SCENE);
        setTag(Graphics.FINAL_COMICS_SCENE);
        registerButton(skipButton.get());
    }

}
