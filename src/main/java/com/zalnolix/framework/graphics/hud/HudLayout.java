/*
 * Screen positions for HUD elements, each a fraction of the screen size times the zoom factor,
 * computed once when the class first loads, so Properties must already hold the screen size by
 * then. For an 800-wide screen at zoom 1, LEFT_X is 64 and RIGHT_X is 736.
 */
package com.zalnolix.framework.graphics.hud;

import com.zalnolix.framework.Properties;

public class HudLayout {

    private static final float X_STATIC_FACTOR = Properties.getScreenWidth() * Properties.getZoomFactor();

    private static final float Y_STATIC_FACTOR = Properties.getScreenHeight() * Properties.getZoomFactor();

    /**
     * Not a screen fraction: callers multiply it by a button's height.
     */
    public static final float TOP_BUTTON_OFFSET = 0.03f;

    public static final float LEFT_X = 0.08f * X_STATIC_FACTOR;

    public static final float CENTER_X = 0.5f * X_STATIC_FACTOR;

    public static final float RIGHT_X = 0.92f * X_STATIC_FACTOR;

    public static final float BOTTOM_Y = 0.15f * Y_STATIC_FACTOR;

    public static final float CENTER_Y = 0.5f * Y_STATIC_FACTOR;

    public static final float TOP_Y = 0.87f * Y_STATIC_FACTOR;

    public static final float SOUND_BUTTON_X = 0.92f * X_STATIC_FACTOR;

    public static final float SOUND_BUTTON_Y = 0.67f * Y_STATIC_FACTOR;

    public static final float ADVERTISE_X = 0.83f * X_STATIC_FACTOR;

    public static final float CENTER_BOTTOM_Y = 0.25f * Y_STATIC_FACTOR;
}
