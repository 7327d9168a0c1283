/*
 * Timing and position constants for the main menu scene; the title, play, continue and restart
 * positions come from HudLayout, so they inherit its screen and zoom scaling.
 */
package com.zalnolix.mheater.graphics.hud.layout;

public class MainSceneHudLayout {
    public static final float ANIMATION_PAUSE = 1f;
    public static final float DURATION = 0.6f;

    /**
     * Delay plus pause is 0.5 for each of the three sparks, while the spark positions stay raw
     * fractions.
     */
    public static final float FIRST_SPARK_DELAY = 0f;
    public static final float FIRST_SPARK_PAUSE = 0.5f;
    public static final float FIRST_SPARK_X = 0.15f;
    public static final float FIRST_SPARK_Y = 0.55f;

    public static final float SECOND_SPARK_DELAY = 0.25f;
    public static final float SECOND_SPARK_PAUSE = 0.25f;
    public static final float SECOND_SPARK_X = 0.7f;
    public static final float SECOND_SPARK_Y = 0.65f;

    public static final float THIRD_SPARK_DELAY = 0.5f;
    public static final float THIRD_SPARK_PAUSE = 0f;
    public static final float THIRD_SPARK_X = 0.6f;
    public static final float THIRD_SPARK_Y = 0.2f;


    public static final float SCALE_DURATION = 0.25f;
    public static final float ALPHA_DURATION = 0.25f;
    public static final float ROTATION_DURATION = 0.5f;

    public static final float GAME_TITLE_X = HudLayout.CENTER_X;
    public static final float GAME_TITLE_Y = HudLayout.CENTER_Y * 1.5f;
    /**
     * 2.6 times CENTER_Y is 1.3 of the Y factor, beyond the full scaled height, while the title's
     * own Y is 0.75 of it.
     */
    public static final float FROM_Y_GAME_TITLE = HudLayout.CENTER_Y * 2.6f;

    public static final float PLAY_BUTTON_Y = HudLayout.CENTER_BOTTOM_Y;
    /**
     * Negative: -0.275 of the Y factor, below zero, against the button's resting Y of 0.25.
     */
    public static final float FROM_Y_PLAY_BUTTON = -HudLayout.CENTER_BOTTOM_Y * 1.1f;

    public static final float CONTINUE_GAME_Y = HudLayout.Y_STATIC_FACTOR * 0.34f;
    public static final float RESTART_GAME_Y = HudLayout.Y_STATIC_FACTOR * 0.11f;
}
