/*
 * Supplies fixed splash logo coordinates, both zero, which SplashScene uses to place its logo.
 */
package com.zalnolix.framework.graphics.splash;

public class SplashSceneLayout {
    private static final float logoX = 0f;
    private static final float logoY = 0f;

    public static float getLogoX() {
        return logoX;
    }

    public static float getLogoY() {
        return logoY;
    }
}
