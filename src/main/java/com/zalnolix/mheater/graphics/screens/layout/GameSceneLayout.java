/*
 * Tuning values for the game scene: relative point factors, rotation and scale targets, stage
 * durations and recipe dialog placement. All are evaluated once, when the class is initialized, in
 * declaration order, so derived fields must stay below the fields they read. HEATER_OFFSET_FACTOR
 * is the only value read from Properties: wide screens get -0.284, others 1.22 × -0.284 ≈ -0.3465.
 * The pot heater point is offset from the samovar point, (-0.34 + 0.35, 0.61 - 0.05) ≈ (0.01,
 * 0.56), so moving the samovar moves it too.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import android.graphics.PointF;

import com.zalnolix.mheater.Properties;

public class GameSceneLayout {

    //Kolobok
    public final static float KOLOBOK_Y_FACTOR = 0.3f;

    // Bowl
    public final static PointF BOWL_POINT_FACTOR = new PointF(0.3f, 0.55f);
    /**
     * Scaling up narrows the body to 0.9 and stretches its height to 1.2. Scaling down does the
     * reverse, widening it to 1.1 and flattening it to 0.9.
     */
    public final static float BODY_TO_SCALE_UP_X = 0.9f;
    public final static float BODY_TO_SCALE_UP_Y = 1.2f;
    public final static float BODY_TO_SCALE_DOWN_X = 1.1f;
    public final static float BODY_TO_SCALE_DOWN_Y = 0.9f;

    //Kitty
    public static final float KITTY_Y_FACTOR = 1.03f;
    /**
     * This is a long, unlike the float stage durations below.
     */
    public final static long KITTY_ANIMATION_DURATION = 100;

    public final static float FUNCTIONS_CHANGE_FACTOR = 1.2f;

    // Heater
    public final static float HEATER_OFFSET_FACTOR = ((Properties.isWideScreen()) ? 1.0f : 1.22f) * -0.284f;

    // Broom
    public final static PointF BROOM_POINT_FACTOR = new PointF(-0.51f, -0.25f);
    public final static PointF BROOM_ROTATION_CENTER = new PointF(0.8f, 0.0f);
    /**
     * Every tool has a base rotation of 0 plus up-stage and down-stage targets. The broom's
     * targets have opposite signs (10 and -8), while both of the samovar's targets are negative.
     */
    public final static float BROOM_BASE_ROTATION_VALUE = 0.0f;
    public final static float BROOM_UP_STAGE_TO_ROTATION = 10.0f;
    public final static float BROOM_DOWN_STAGE_TO_ROTATION = -8.0f;


    // Fire wood
    public final static PointF FIRE_WOOD_POINT_FACTOR = new PointF(-0.34f, -0.58f);


    // Samovar
    public final static PointF SAMOVAR_POINT_FACTOR = new PointF(-0.34f, 0.61f);
    public final static float SAMOVAR_BASE_ROTATION_VALUE = 0.0f;
    public final static float SAMOVAR_UP_STAGE_TO_ROTATION = -20.0f;
    public final static float SAMOVAR_DOWN_STAGE_TO_ROTATION = -10.0f;
    public final static float SAMOVAR_UPSTAGE_OFFSET_X = 0.15f;
    public final static float SAMOVAR_UPSTAGE_OFFSET_Y = 0.45f;
    public final static float SAMOVAR_DOWNSTAGE_OFFSET_X = 0.05f;
    public final static float SAMOVAR_DOWNSTAGE_OFFSET_Y = 0.15f;

    // Pot heater
    public final static PointF POT_HEATER_POINT_FACTOR = new PointF(SAMOVAR_POINT_FACTOR.x + 0.35f, SAMOVAR_POINT_FACTOR.y - 0.05f);
    public final static float POT_HEATER_BASE_ROTATION_VALUE = 0.0f;
    public final static float POT_HEATER_UP_STAGE_TO_ROTATION = -9.0f;
    public final static float POT_HEATER_DOWN_STAGE_TO_ROTATION = -4.0f;
    public final static float POT_HEATER_UPSTAGE_OFFSET_X = 0.05f;
    public final static float POT_HEATER_UPSTAGE_OFFSET_Y = 0.9f;
    public final static float POT_HEATER_DOWNSTAGE_OFFSET_X = 0.03f;
    public final static float POT_HEATER_DOWNSTAGE_OFFSET_Y = 0.3f;

    // Pitcher heater
    public final static float PITCHER_HEATER_BASE_ROTATION_VALUE = 0.0f;
    public final static float PITCHER_HEATER_UP_STAGE_TO_ROTATION = 10.0f;
    public final static float PITCHER_HEATER_DOWN_STAGE_TO_ROTATION = 6.0f;
    public final static float PITCHER_HEATER_UPSTAGE_OFFSET_X = 0.10f;
    public final static float PITCHER_HEATER_UPSTAGE_OFFSET_Y = 0.45f;
    public final static float PITCHER_HEATER_DOWNSTAGE_OFFSET_X = 0.04f;
    public final static float PITCHER_HEATER_DOWNSTAGE_OFFSET_Y = 0.08f;

    //Poker
    public static final float POKER_UP_STAGE_TO_ROTATION = -6.0f;
    public final static float POKER_BASE_ROTATION_VALUE = 0.0f;
    public final static float POKER_DOWN_STAGE_TO_ROTATION = 10.0f;
    public final static PointF POKER_ROTATION_CENTER = new PointF(1.0f, 0);
    public final static PointF POKER_POINT_FACTOR = new PointF(0.42f, -0.12f);

    public final static float POKER_SHADOW_UP_STAGE_TO_ROTATION = -6.0f;
    public final static float POKER_SHADOW_BASE_ROTATION_VALUE = 0.0f;
    public final static float POKER_SHADOW_DOWN_STAGE_TO_ROTATION = 6.0f;
    /**
     * The shadow has the poker's X and sits 0.08 lower in Y, giving (0.42, -0.20).
     */
    public final static PointF POKER_SHADOW_POINT_FACTOR = new PointF(POKER_POINT_FACTOR.x, POKER_POINT_FACTOR.y - 0.08f);
    public final static PointF POKER_SHADOW_ROTATION_CENTER = new PointF(1.0f, 0);

    public final static float PIPE_OFFSET_X_FACTOR = -0.05f;

    public final static float FROM_ROTATION_PIPE = 0.0f;
    public final static float TO_ROTATION_PIPE = 10.0f;
    /**
     * The pipe's scales invert the body's pattern: scaling up widens it to 1.1 and flattens it to
     * 0.7.
     */
    public static final float PIPE_TO_SCALE_UP_X = 1.1f;
    public static final float PIPE_TO_SCALE_UP_Y = 0.7f;
    public static final float PIPE_TO_SCALE_DOWN_X = 0.8f;
    public static final float PIPE_TO_SCALE_DOWN_Y = 1.2f;

    public static final float TO_START_STAGE_DURATION = 0.4f;
    public static final float DOWN_STAGE_DURATION = 0.3f;
    public static final float UP_STAGE_DURATION = 0.6f;
    /**
     * This is stored as a literal, not computed from the stage durations above, so changing those
     * durations leaves it unchanged.
     */
    public static final float TOTAL_DURATION = 4.6800003f;

    public static final float DURATION = 1.5f;
    public static final float LAST_INGREDIENT_DURATION = 0.65f;
    public static final int LOOP_COUNT = 3;
    /**
     * Its X of 0.01 matches the pot heater's derived X of about 0.01.
     */
    public static final PointF POT_SUSEKY_POINT_FACTOR = new PointF(0.01f, 0.53f);
    //Recipe dialog
    public static final float RECIPE_BACKGROUND_ALPHA = 0.7f;

    public static final float RECIPE_DIALOG_SLOT_Y_FACTOR = 0.1f;
    public static final float RECIPE_DIALOG_SLOT_X_FACTOR = 0.13f;
    public static final float RECIPE_DIALOG_PICTURE_Y_FACTOR = 0.65f;
    public static final float RECIPE_DIALOG_TEXT_Y_FACTOR = 0.34f;
    public static final float RECIPE_DIALOG_LINE_Y_FACTOR = 0.88f;
    public static final float RECIPE_DIALOG_NAME_FACTOR_Y = 0.94f;
    public static final float RECIPE_DIALOG_HEIGHT_FACTOR = 0.83f;

    public static final float RECIPE_DIALOG_ITEM_TEXT_X_FACTOR = 0.45f;

    public static final float RECIPE_DIALOG_Y_FACTOR = 1.15f;
    /**
     * The suffixed ingredient scales shrink as the suffix grows (0.38 for 5, 0.35 for 6), and the
     * default of 0.4 is the largest.
     */
    public static final float RECIPE_DIALOG_INGREDIENT_SCALE_5 = 0.38f;
    public static final float RECIPE_DIALOG_INGREDIENT_SCALE_6 = 0.35f;
    public static final float RECIPE_DIALOG_INGREDIENT_SCALE_DEFAULT = 0.4f;

}
