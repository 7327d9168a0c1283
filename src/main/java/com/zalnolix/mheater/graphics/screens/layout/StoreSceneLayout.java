/*
 * Holds z-order values, fractional positions and one rotation for a store screen, all as plain
 * constants with no methods. Z values run from 0 to 16. DOORS_Z_INDEX and LABEL_Z_INDEX are both
 * 11, so these values alone do not set which of the two sits above the other.
 */
package com.zalnolix.mheater.graphics.screens.layout;

public class StoreSceneLayout {
  //Z-INDEX
  public static final int BACKGROUND_Z_INDEX  = 0;
  public static final int SUSEKY_Z_INDEX      = 10;
  public static final int DOORS_Z_INDEX       = 11;
  public static final int LABEL_Z_INDEX       = 11;
  public static final int TEXT_Z_INDEX        = 12;
  public static final int KOLOBOK_Z_INDEX     = 15;
  public static final int KOLOBOK_TEXT_Z_INDEX = 16;

  //Column/Row factor
  public static final float FIRST_COLUMN      = 0.2f;
  public static final float SECOND_COLUMN     = 0.5f;
  public static final float THIRD_COLUMN      = 0.8f;
  public static final float FOURTH_COLUMN     = 0.7f;

  public static final float FIRST_ROW         = 0.74f;
  public static final float SECOND_ROW        = 0.3f;

  public static final float KOLOBOK_TEXT_X     = 0.77f;
  public static final float KOLOBOK_TEXT_Y     = 0.28f;

  public static final float KOLOBOK_X          = 0.22f;
  public static final float KOLOBOK_Y          = 0.25f;

  //Other
  public static final float SUSEKY_X          = 0.5f;
  public static final float SUSEKY_Y          = 0.42f;

  public static final float LABEL_X           = 0.5f;
  /**
   * Apart from OPENED_DOOR_RIGHT_X (1.07), this is the only value here above 1.
   */
  public static final float LABEL_Y           = 1.13f;

  public static final float TEXT_X            = 0.5f;
  public static final float TEXT_Y            = 0.5f;

  public static final float PRICE_X           = 0.7f;
  public static final float PRICE_Y           = 0.12f;

  public static final float PRICE_TEXT_X      = 0.46f;
  public static final float PRICE_TEXT_Y      = 0.48f;

  /**
   * This is a float here, while LevelChooseSceneLayout keeps its PRICE_ROTATION as an int.
   */
  public static final float PRICE_ROTATION    = -24f;

  public static final float CLOSED_DOOR_X     = 0.27f;
  public static final float CLOSED_DOOR_Y     = 0.32f;

  /**
   * The open doors lie just outside 0 to 1 on each side: -0.08 is 0.58 below the midpoint 0.5, and
   * 1.07 is 0.57 above it. The closed door instead sits at 0.27.
   */
  public static final float OPENED_DOOR_LEFT_X        = -0.08f;
  public static final float OPENED_DOOR_LEFT_Y        = 0.25f;
  public static final float OPENED_DOOR_RIGHT_X       = 1.07F;
  public static final float OPENED_DOOR_RIGHT_Y       = 0.25F;

}
