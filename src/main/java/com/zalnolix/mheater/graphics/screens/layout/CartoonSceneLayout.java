/*
 * Layout values for a cartoon scene: z indices, a background anchor, six bubble positions and two
 * bubble scales. Positions multiply fixed fractions by Properties dimensions once, when the class
 * is initialized, so later changes to those dimensions are not picked up.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import com.zalnolix.mheater.Properties;

public class CartoonSceneLayout {

    // Z index
    public static final int BACKGROUND_Z_INDEX = 0;
    public static final int LARGE_BUBBLE_Z_INDEX = 50;
    public static final int MEDIUM_BUBBLE_Z_INDEX = 40;
    public static final int SMALL_BUBBLE_Z_INDEX = 30;

    // Background
    public final static float BACKGROUND_X = 0.5f * Properties.getTextureWidth();
    /**
     * Half the texture width and half the texture height, which puts the background anchor at the
     * texture's center.
     */
    public final static float BACKGROUND_Y = 0.5f * Properties.getTextureHeight();

    // Bubbles
    public final static float LEFT_LARGE_BUBBLE_X = 0.30f * Properties.getScreenWidth();
    public final static float LEFT_LARGE_BUBBLE_Y = 0.69f * Properties.getScreenHeight();

    public final static float RIGHT_LARGE_BUBBLE_X = 0.70f * Properties.getScreenWidth();
    public final static float RIGHT_LARGE_BUBBLE_Y = 0.65f * Properties.getScreenHeight();

    public final static float LEFT_MEDIUM_BUBBLE_X = 0.33f * Properties.getScreenWidth();
    public final static float LEFT_MEDIUM_BUBBLE_Y = 0.57f * Properties.getScreenHeight();

    public final static float RIGHT_MEDIUM_BUBBLE_X = 0.67f * Properties.getScreenWidth();
    public final static float RIGHT_MEDIUM_BUBBLE_Y = 0.53f * Properties.getScreenHeight();

    public final static float LEFT_SMALL_BUBBLE_X = 0.35f * Properties.getScreenWidth();
    public final static float LEFT_SMALL_BUBBLE_Y = 0.54f * Properties.getScreenHeight();

    public final static float RIGHT_SMALL_BUBBLE_X = 0.65f * Properties.getScreenWidth();
    public final static float RIGHT_SMALL_BUBBLE_Y = 0.50f * Properties.getScreenHeight();

    public final static float MEDIUM_BUBBLE_X_SCALE = 0.2f;
    public final static float MEDIUM_BUBBLE_Y_SCALE = 0.26f;

    /**
     * Exactly half the medium scale on both axes, which keeps its 1:1.3 width-to-height ratio.
     */
    public final static float SMALL_BUBBLE_X_SCALE = 0.1f;
    public final static float SMALL_BUBBLE_Y_SCALE = 0.13f;
}
