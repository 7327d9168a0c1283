/*
 * Yes/no dialog constants: offsets of -1 and +1 mirror the left and right buttons, and text scales
 * by 0.8.
 */
package com.zalnolix.mheater.graphics.hud.layout;

public class YesNoDialogHudLayout {
    public static final float LEFT_BUTTON_OFFSET = -1f;
    public static final float RIGHT_BUTTON_OFFSET = 1f;
    public static final float TEXT_SCALE_FACTOR = 0.8f;

    public static final float ANSWER_BUTTON_OFFSET_X = 0.15f;
    public static final float ANSWER_BUTTON_OFFSET_Y = 0.6f;
    public static final float TEXT_OFFSET_X = 0.5f;
    public static final float TEXT_OFFSET_Y = 0.57f;
    /**
     * Quit and update dialogs use slightly different text Y factors.
     */
    public static final float QUIT_TEXT_OFFSET_FACTOR_Y = 0.54f;
    public static final float UPDATE_TEXT_OFFSET_FACTOR_Y = 0.56f;

}
