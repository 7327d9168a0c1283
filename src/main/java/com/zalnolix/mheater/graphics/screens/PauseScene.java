/*
 * Builds an empty scene, tagged 6, that draws no background and sends a gesture's later touch
 * events to the area first pressed.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;

public class PauseScene extends BaseScene{


    public PauseScene(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(6);
        setBackgroundEnabled(false);
        setTouchAreaBindingOnActionDownEnabled(true);
    }
}
