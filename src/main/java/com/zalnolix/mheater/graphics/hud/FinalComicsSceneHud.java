package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Both the skip button's user data and the HUD tag are 169, linking the button to this scene.
 */
public class FinalComicsSceneHud extends BaseHud{

    public FinalComicsSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> skipButton = createBottomRightButton(R.string.SKIP_BUTTON,58);
        skipButton.get().setUserData(169);
        setTag(169);
        registerButton(skipButton.get());
    }

}
