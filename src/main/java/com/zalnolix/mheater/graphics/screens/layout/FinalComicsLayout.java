/*
 * Tags, scales and two fixed picture positions for a final comics screen, all set when the class
 * is initialized.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import android.graphics.PointF;

import com.zalnolix.mheater.Properties;

public class FinalComicsLayout {

    // Tags
    public static final int MAIN_BACK_TAG = 50;
    public static final int GREEN_BACK_TAG = 51;
    public static final int FRIENDS_TAG = 52;
    public static final int BUSH_TAG = 58;

    // Scales
    public static final float MAIN_BACK_SCALE = 3.2f;
    public static final float FRIENDS_INITIAL_SCALE = .8f;
    public static final float FLEXY_MIND_LOGO_SCALE = 1.6f;

    // Screen
    public static final float SCREEN_WIDTH = Properties.getTextureWidth();
    /**
     * Despite the SCREEN names, both values are texture dimensions from Properties.
     */
    public static final float SCREEN_HEIGHT = Properties.getTextureHeight();

    // Static pictures positions
    public static final PointF FRIENDS_POSITION = new PointF(SCREEN_WIDTH * 0.5f, SCREEN_HEIGHT * 0.3f);
    /**
     * Both pictures are centered horizontally, with the friends at 30% and the logo at 70% of the
     * texture height; a 720-high texture gives Y values of 216 and 504.
     */
    public static final PointF FLEXY_MIND_LOGO_POSITION = new PointF(SCREEN_WIDTH * 0.5f, SCREEN_HEIGHT * 0.7f);
}
