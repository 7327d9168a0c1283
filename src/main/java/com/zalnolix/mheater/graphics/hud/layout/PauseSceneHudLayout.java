/*
 * Pause-scene values: a 0.7 background alpha plus title-offset and item-spacing factors.
 */
package com.zalnolix.mheater.graphics.hud.layout;

public class PauseSceneHudLayout {
    public static final float BACKGROUND_ALPHA = 0.7f;
    public static final float GAME_TITLE_OFFSET_Y_FACTOR = 1.6f;
    public static final float ITEM_SPACING_FACTOR = 1.07f;
}
