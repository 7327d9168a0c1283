/*
 * Hud for the closing advertisement screen: a back button and a purchase button that raises
 * ADVERTISE with the full-version package name from resources. The constructor sets no scene tag,
 * so a caller has to supply it through setSceneTag.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.screens.layout.FinalAdLayout;

import org.andengine.entity.sprite.ButtonSprite;

public class FinalAdSceneHud extends BaseHud{

    private final RecyclableAdapter<ButtonSprite> exitButton;

    public FinalAdSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON,Events.BACK_BUTTON);
        registerButton(exitButton.get());

        RecyclableAdapter<ButtonSprite> buyButton = createButton(R.string.PURCHASE_BUTTON, Events.ADVERTISE);
        // The package name travels as the button's user data, so whatever handles ADVERTISE reads
        // its target from there.
        buyButton.get().setUserData(App.getRes().getString(R.string.FULL_VERSION_PACKAGE));
        buyButton.get().setPosition(HudLayout.CENTER_X, HudLayout.BOTTOM_Y);
        // The z-index is set through the adapter rather than on the sprite directly.
        buyButton.setZIndex(FinalAdLayout.BUY_BUTTON_Z_INDEX);
        registerButton(buyButton.get());
    }

    /**
     * Stores the tag both on this hud and as the back button's user data, so the BACK_BUTTON event
     * reports which scene it came from.
     */
    public void setSceneTag(final int tag){
        setTag(tag);
        exitButton.get().setUserData(tag);
    }



}
