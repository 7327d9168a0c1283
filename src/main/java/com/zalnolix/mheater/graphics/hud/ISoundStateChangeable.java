/*
 * Contract for huds that expose four button sprites, an enabled and a disabled variant for sound
 * and for sound recipe, so callers can switch them on a state change.
 */
package com.zalnolix.mheater.graphics.hud;

import org.andengine.entity.sprite.ButtonSprite;

public interface ISoundStateChangeable {

    public ButtonSprite getSoundEnabledButton();
    public ButtonSprite getSoundDisabledButton();
    public ButtonSprite getSoundRecipeEnabledButton();
    public ButtonSprite getSoundRecipeDisabledButton();

}
