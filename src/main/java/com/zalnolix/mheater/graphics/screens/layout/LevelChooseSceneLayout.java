/*
 * Holds fixed numbers for a level-choosing screen as public static final fields: z-order values,
 * fractional positions, rotations, scales, timings and offsets, with no methods or other state.
 * Most position and factor values lie between 0 and 1. A few are negative, such as LABEL_X_FACTOR
 * and the X of FINGER_TOUCH_DOWN_OFFSET.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import android.graphics.PointF;

public class LevelChooseSceneLayout {
  //Z-INDEX
  public static final int BACKGROUND_Z_INDEX = -10;
  public static final int TABLE_Z_INDEX      = 1000;

  /**
   * Nine slots, one position each. ITEM_Z_INDEXES also has nine entries, so the two arrays line up
   * by index, and a slot added to one needs a matching entry in the other. final only fixes the
   * references: writing to an element, or to a PointF's x or y, changes it for every reader.
   */
  public static final PointF OFFSET_FACTOR[]   = new PointF[] { new PointF(0.11f, 0.57f),
                                                                new PointF(0.23f, 0.77f),
                                                                new PointF(0.46f, 0.82f),
                                                                new PointF(0.68f, 0.77f),
                                                                new PointF(0.79f, 0.57f),
                                                                new PointF(0.7f,  0.37f),
                                                                new PointF(0.46f, 0.32f),
                                                                new PointF(0.21f, 0.37f),
                                                                new PointF(0.46f, 0.62f)
                                                              };
  public static final float ITEM_SPACING_FACTOR = 0.2f;
  public static final float ENTITY_X            = 0.5f;
  public static final float ENTITY_Y            = 0.5f;
  /**
   * Slots 0 to 4 run 10, 8, 6, 8, 10, and slots 5 to 8 run 12, 16, 12, 14. Every value is above
   * BACKGROUND_Z_INDEX (-10) and below FINGER_Z_INDEX (20) and the lock values from 25 up, and
   * TABLE_Z_INDEX (1000) is above all of them.
   */
  public static final int   ITEM_Z_INDEXES[]    = new int[] { 10, 8, 6, 8, 10, 12, 16, 12, 14 };
  public static final float DARK_COEFFICIENT    = 0.5f;

  public static final float FREE_TEXT_X         = 0.4f;
  public static final float FREE_TEXT_Y         = 0.38f;

  public static final float PRICE_X_FACTOR      = 0.5f;
  public static final float PRICE_Y_FACTOR      = 0.55f;

  public static final float LOCK_X              = 0.5f;
  public static final float LOCK_Y              = 0.55f;

  /**
   * This is an int, while GET_FREE_FACTOR_ROTATION holds the same -17 as a float.
   */
  public static final int   PRICE_ROTATION      = -17;
  public static final float LABEL_Y_FACTOR      = 0.9f;
  public static final float LABEL_X_FACTOR      = -0.6f;
  public static final float LABEL_X_SCALE       = 0.8f;

  public static final float GET_FREE_FACTOR_ROTATION  = -17.0f;
  public static final float GET_FREE_X_FACTOR         = 0.75f;
  public static final float GET_FREE_Y_FACTOR         = 0.55f;

  public static final int   FINGER_Z_INDEX               = 20;
  public static final float FINGER_FADE_IN_DURATION      = 1.0f;
  public static final float FINGER_TOUCH_DOWN_DURATION   = 0.2f;
  public static final float FINGER_TOUCH_UP_DURATION     = 0.4f;
  /**
   * Derived as 0.05 + 1.0 = 1.05, so changing FINGER_FADE_IN_DURATION also moves this value and
   * keeps it 0.05 above the fade-in.
   */
  public static final float FINGER_DELAY_DURATION        = 0.05f + FINGER_FADE_IN_DURATION;
  /**
   * Shared PointF instances, mutable through x and y like OFFSET_FACTOR's entries.
   */
  public static final PointF FINGER_TOUCH_DOWN_OFFSET    = new PointF(-0.1f, 0.05f);
  public static final PointF FINGER_OFFSET_FACTOR        = new PointF(0.4f, -0.4f);
  public static final float FINGER_DEFAULT_SCALE         = 1.0f;
  public static final PointF FINGER_SCALE_CENTER         = new PointF(0.5f, 0.5f);
  public static final float FINGER_TOUCH_DOWN_SCALE      = 0.85f;

  public static final float MINI_GAMES_ROTATION   = -19f;
  public static final float MINI_GAMES_TEXT_X     = 0.55f;
  public static final float MINI_GAMES_TEXT_Y     = 0.45f;

  /**
   * The lock group is ordered 25 < 27 < 29 < 30, and all four values lie above FINGER_Z_INDEX
   * (20).
   */
  public static final int   LOCK_PADDING_Z_INDEX = 25;
  public static final int   LOCK_LABEL_Z_INDEX   = 27;
  public static final int   GET_FREE_Z_INDEX     = 29;
  public static final int   LOCK_Z_INDEX         = 30;

  /**
   * Unlike the float finger timings, this is a long, so it can only hold whole numbers.
   */
  public static final long MENU_ANIMATION_DURATION = 1;

  public static final float BUTTON_X = 0.5f;
  public static final float BUTTON_Y = 0.25f;

  public static final float PADDING_X = 0.5f;
  public static final float PADDING_Y = 0.6f;

  public static final float BUTTON_MINI_GAME_X = 0.95f;
  public static final float BUTTON_MINI_GAME_Y = 0.5f;
}
