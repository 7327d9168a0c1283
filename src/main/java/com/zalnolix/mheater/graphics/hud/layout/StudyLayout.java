/*
 * Finger position: HudLayout's zoomed center plus 20% of the raw, unzoomed screen width and
 * height.
 */
package com.zalnolix.mheater.graphics.hud.layout;

import com.zalnolix.mheater.Properties;

public class StudyLayout {

    public static final float FINGER_X = HudLayout.CENTER_X + (Properties.getScreenWidth() * 0.2f);
    public static final float FINGER_Y = HudLayout.CENTER_Y + (Properties.getScreenHeight() * 0.2f);
}
