/*
 * Z-order values for game scene entities. After sortChildren, a higher value is drawn above a
 * lower one. Values run from -100 for the background up to 360 for the kolobok, and several
 * entities share a value.
 */
package com.zalnolix.mheater.graphics.screens.base;

public class GameSceneZIndexes {
    public static final int BACKGROUND_Z_INDEX = -100;

    public static final int KOLOBOK_Z_INDEX = 360;

    public static final int RECIPE_ITEMS_Z_INDEX = 270;
    public static final int RECIPE_DIALOG_Z_INDEX = 260;

    //Elements of kitty
    public static final int KITTY_Z_INDEX = 180;

    public static final int SUSEKY_Z_INDEX = 100;
    public static final int SUSEKY_INGREDIENT_Z_INDEX = 150;

    /**
     * Ingredients range from 150 to 230, which brackets the kitty at 180, and they all stay below
     * the recipe dialog at 260.
     */
    public static final int INGREDIENT_DEFAULT_INDEX = 150;
    public static final int INGREDIENT_MAX_INDEX = 230;

    public static final int HEATER_Z_INDEX = 40;

    //Elements of heater
    public static final int HEATER_BODY_Z_INDEX = 40;
    public static final int HEATER_PIPE_Z_INDEX = 20;
    public static final int HEATER_UNDER_BODY_Z_INDEX = 30;
    public static final int HEATER_HOLE_BAKING_Z_INDEX = 60;
    public static final int HEATER_RACK_Z_INDEX = 70;
    public static final int HEATER_DOOR_Z_INDEX = 80;
    /**
     * The shadow at 100 and the inside at 120 both draw above the heater door at 80.
     */
    public static final int HEATER_SHADOW_Z_INDEX = 100;
    public static final int HEATER_INSIDE_Z_INDEX = 120;

    //Kitchen receptacles
    public static final int BOWL_Z_INDEX = 80;
    public static final int BROOM_Z_INDEX = -5;
    public static final int FIRE_WOOD_Z_INDEX = 100;
    public static final int IRON_Z_INDEX = 120;
    public static final int PITCHER_HEATER_Z_INDEX = 30;
    public static final int POKER_Z_INDEX = 80;
    public static final int POKER_SHADOW_Z_INDEX = 78;
    public static final int POT_HEATER_Z_INDEX = 35;
    /**
     * Equals BOWL_Z_INDEX at 80. BaseGameScene uses this pair for the small and big suseky items.
     */
    public static final int POT_SUSEKY_Z_INDEX = 80;
    public static final int RYE_Z_INDEX = 200;
    public static final int SAMOVAR_Z_INDEX = -5;
    public static final int VALENKY_Z_INDEX = 110;

    //Elements of recipe dialog
    public static final int RECIPE_NAME_Z_INDEX = 280;
    public static final int LABEL_Z_INDEX = 270;
    public static final int RECIPE_DIALOG_TEXT_LINE_Z_INDEX = 270;


}
