/*
 * Holds credits-screen constants: z-indices put the scroll area (10) above the credits form (5),
 * with fractional anchor positions.
 */
package com.zalnolix.mheater.graphics.hud.layout;

import com.zalnolix.mheater.Properties;

public class CreditsHudLayout {
    public static final int CREDITS_FORM_Z_INDEX = 5;
    public static final int SCROLL_AREA_Z_INDEX = 10;
    public static final float SCROLL_AREA_FACTOR = 1.05f;

    public static final float LOGO_X = 0.5f;
    public static final float LOGO_Y = 0.95f;
    public static final float CREDITS_TEXT_X = 0.5f;
    public static final float CREDITS_TEXT_Y = 0.5f;
    public static final float CREDITS_INITIAL_Y = -0.4f;
    /**
     * Read once at class load: 8 on a wide screen, otherwise 5.
     */
    public static final int DROP_RATE = 5 + (Properties.isWideScreen() ? 3 : 0);
}
