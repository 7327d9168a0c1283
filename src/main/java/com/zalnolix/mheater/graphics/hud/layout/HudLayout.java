/*
 * Defines shared HUD positions in scene units, each a fraction of the screen size multiplied by
 * the zoom factor, so CENTER_X is half the scaled width. The static finals are computed once, when
 * the class initializes, so later changes to Properties do not move them. Several names share a
 * value, such as 0.87 for EXIT_Y, TOP_Y and CREDITS_Y, and 0.92 for RIGHT_X, CREDITS_X and
 * SOUND_BUTTON_X.
 */
package com.zalnolix.mheater.graphics.hud.layout;

import com.zalnolix.mheater.Properties;

public class HudLayout {
    /**
     * With a scaled width of 1000, EXIT_X is 80 and RIGHT_X is 920.
     */
    public static final float X_STATIC_FACTOR = Properties.getScreenWidth() * Properties.getZoomFactor();
    public static final float Y_STATIC_FACTOR = Properties.getScreenHeight() * Properties.getZoomFactor();

    public static final float EXIT_X = 0.08f * X_STATIC_FACTOR;
    public static final float EXIT_Y = 0.87f * Y_STATIC_FACTOR;
    public static final float CENTER_BOTTOM_Y = 0.25f * Y_STATIC_FACTOR;
    public static final float CENTER_X = 0.5f * X_STATIC_FACTOR;
    public static final float TOP_Y = 0.87f * Y_STATIC_FACTOR;
    public static final float BOTTOM_Y = 0.15f * Y_STATIC_FACTOR;
    public static final float CENTER_Y = 0.5f * Y_STATIC_FACTOR;
    public static final float BOTTOM_DIALOG_Y = 0.15f * Y_STATIC_FACTOR;
    public static final float CREDITS_X = 0.92f * X_STATIC_FACTOR;
    public static final float CREDITS_Y = 0.87f * Y_STATIC_FACTOR;
    public static final float SOUND_BUTTON_X = 0.92f * X_STATIC_FACTOR;
    public static final float SOUND_BUTTON_Y = 0.62f * Y_STATIC_FACTOR;
    public static final float SETTINGS_BACK_X = 0.965f * X_STATIC_FACTOR;
    public static final float SETTINGS_BACK_Y = 0.34f * Y_STATIC_FACTOR;
    public static final float LEFT_X = 0.08f * X_STATIC_FACTOR;
    public static final float RIGHT_X = 0.92f * X_STATIC_FACTOR;
    public static final float RIGHT_ADVERTISE_X = 0.83f * X_STATIC_FACTOR;
    public static final float LEFT_ADVERTISE_X = 0.17f * X_STATIC_FACTOR;

    public static final int CHILD_BUTTON = 1;
    /**
     * Raw fractions, not multiplied by the static factors.
     */
    public static final float CHILD_BUTTON_X = 0.5f;
    public static final float CHILD_BUTTON_Y = 0.5f;

}
