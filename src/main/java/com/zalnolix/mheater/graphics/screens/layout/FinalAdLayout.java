/*
 * Constant z indices, a texture-centered background position, and unitless position factors,
 * scales and rotations for a final ad screen. Only the background values depend on Properties, and
 * they are fixed when the class is initialized; the rest are literals.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import com.zalnolix.mheater.Properties;

public class FinalAdLayout {

    // Z index
    public static final int LIST_Z_INDEX = 55;
    /**
     * The background at -100 is lowest. List, screenshots and buy button share 55, above the chef
     * at 50. Trees, butterfly, bubble and bush share 0, so these values do not set their order
     * relative to each other.
     */
    public static final int CHEF_Z_INDEX = 50;
    public static final int BACKGROUND_Z_INDEX = -100;
    public static final int FIRST_FIR_Z_INDEX = 0;
    public static final int BUTTERFLY_Z_INDEX = 0;
    public static final int SCREENSHOTS_Z_INDEX = 55;
    public static final int BIRCH_Z_INDEX = 0;
    public static final int BUY_BUTTON_Z_INDEX = 55;
    public static final int BUBBLE_Z_INDEX = 0;
    public static final int SECOND_FIR_Z_INDEX = 0;
    public static final int BUSH_Z_INDEX = 0;

    // Background
    public final static float BACKGROUND_X = 0.5f * Properties.getTextureWidth();
    public final static float BACKGROUND_Y = 0.5f * Properties.getTextureHeight();


    /**
     * These position factors hold no pixel size; they are plain multipliers, and values above 1,
     * such as 1.8 or 2.1, exceed the base they multiply.
     */
    public static final float CHEF_X_FACTOR = 1f;
    public static final float CHEF_Y_FACTOR = 0.95f;

    public static final float BUTTERFLY_X_FACTOR = 1.4f;
    public static final float BUTTERFLY_Y_FACTOR = 1.75f;

    public static final float SCREENSHOTS_X_FACTOR = 1.8f;
    public static final float SCREENSHOTS_Y_FACTOR = 1f;

    public static final float BUBBLE_X_FACTOR = 0.4f;
    public static final float BUBBLE_Y_FACTOR = 1.6f;

    public static final float BUSH_SCALE = 0.6f;

    public static final float FIRST_FIR_X_FACTOR = 0.2f;
    public static final float FIRST_FIR_Y_FACTOR = 0.8f;
    public static final float FIRST_FIR_SCALE = 1f;

    public static final float SECOND_FIR_X_FACTOR = 1.9f;
    public static final float SECOND_FIR_Y_FACTOR = 1.1f;
    public static final float SECOND_FIR_SCALE = 0.8f;

    /**
     * The four birches have X factors rising from 0 to 2.1. Only the first has a negative
     * rotation, so it tilts opposite to the other three.
     */
    public static final float FIRST_BIRCH_X_FACTOR = 0f;
    public static final float FIRST_BIRCH_Y_FACTOR = 1.3f;
    public static final float FIRST_BIRCH_SCALE = 1f;
    public static final float FIRST_BIRCH_ROTATION = -5;

    public static final float SECOND_BIRCH_X_FACTOR = 0.5f;
    public static final float SECOND_BIRCH_Y_FACTOR = 1.1f;
    public static final float SECOND_BIRCH_SCALE = 0.8f;
    public static final float SECOND_BIRCH_ROTATION = 5;

    public static final float THIRD_BIRCH_X_FACTOR = 1.4f;
    public static final float THIRD_BIRCH_Y_FACTOR = 1f;
    public static final float THIRD_BIRCH_SCALE = 1f;
    public static final float THIRD_BIRCH_ROTATION = 10;

    public static final float FOURTH_BIRCH_X_FACTOR = 2.1f;
    public static final float FOURTH_BIRCH_Y_FACTOR = 1f;
    public static final float FOURTH_BIRCH_SCALE = 0.7f;
    public static final float FOURTH_BIRCH_ROTATION = 1;
}
