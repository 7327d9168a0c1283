/*
 * Gives positions, scales and rotations for scenery and animals in a main scene: trees, a bush,
 * twelve grass entries, a fox group, a house with mushrooms, and butterflies. Each item is set
 * either as separate X and Y floats or as one PointF holding both. X values run from -0.5 to
 * 0.495, so items sit on both sides of zero, while Y values run from -0.1 to 0.88. No methods or
 * state exist beyond these constants.
 */
package com.zalnolix.mheater.graphics.screens.layout;

import android.graphics.PointF;

public class MainSceneLayout {
  //- TREES
  public static final float LEFT_BIRCH_X_FACTOR           = -0.46F;
  public static final float LEFT_BIRCH_Y_FACTOR           = 0.7F;
  public static final float LEFT_BIRCH_SCALE              = 1.0F;
  /**
   * The other rotations here are 0 to 12, while this one is 355. Taken modulo 360 it equals -5, so
   * it tilts the opposite way from the positive rotations.
   */
  public static final float LEFT_BIRCH_ROTATION           = 355.0F;

  /**
   * This birch, like CENTER_FIR_TREE, combines a scale of 0.6 with a rotation of 12.
   * RIGHT_FIR_TREE and LEFT_CENTER_BIRCH share 0.8 and 8.
   */
  public static final float RIGHT_BIRCH_X_FACTOR          = 0.495F;
  public static final float RIGHT_BIRCH_Y_FACTOR          = 0.42F;
  public static final float RIGHT_BIRCH_SCALE             = 0.6F;
  public static final float RIGHT_BIRCH_ROTATION          = 12.0F;

  public static final float LEFT_CENTER_BIRCH_X_FACTOR    = -0.12F;
  public static final float LEFT_CENTER_BIRCH_Y_FACTOR    = 0.43F;
  public static final float LEFT_CENTER_BIRCH_SCALE       = 0.8F;
  public static final float LEFT_CENTER_BIRCH_ROTATION    = 8.0F;

  public static final float RIGHT_CENTER_BIRCH_X_FACTOR   = 0.06F;
  public static final float RIGHT_CENTER_BIRCH_Y_FACTOR   = 0.52F;
  public static final float RIGHT_CENTER_BIRCH_SCALE      = 1.0F;
  public static final float RIGHT_CENTER_BIRCH_ROTATION   = 0.0F;

  public static final float LEFT_FIR_TREE_X_FACTOR        = -0.48F;
  public static final float LEFT_FIR_TREE_Y_FACTOR        = 0.5F;
  public static final float LEFT_FIR_TREE_SCALE           = 1.0F;
  /**
   * A rotation of 0, as in RIGHT_CENTER_BIRCH_ROTATION, leaves the item unrotated.
   */
  public static final float LEFT_FIR_TREE_ROTATION        = 0.0F;

  public static final float CENTER_FIR_TREE_X_FACTOR      = -0.3F;
  public static final float CENTER_FIR_TREE_Y_FACTOR      = 0.65F;
  public static final float CENTER_FIR_TREE_SCALE         = 0.6F;
  public static final float CENTER_FIR_TREE_ROTATION      = 12.0F;

  public static final float RIGHT_FIR_TREE_X_FACTOR       = 0.43F;
  public static final float RIGHT_FIR_TREE_Y_FACTOR       = 0.52F;
  public static final float RIGHT_FIR_TREE_SCALE          = 0.8F;
  public static final float RIGHT_FIR_TREE_ROTATION       = 8.0F;

  //- BUSH
  public static final float BUSH_X_FACTOR                 = -0.45F;
  public static final float BUSH_Y_FACTOR                 = 0.089999996F;
  public static final float BUSH_SCALE                    = 0.63F;

  //- GRASS
  public static final float GRASS5_Y_FACTOR               = 0F;
  public static final float GRASS5_X_FACTOR               = -0.2F;
  public static final float GRASS6_X_FACTOR               = -0.15F;
  public static final float GRASS6_Y_FACTOR               = -0.1F;

  public static final float GRASS1_X_FACTOR               = -0.5F;
  public static final float GRASS1_Y_FACTOR               = 0.2F;

  public static final float GRASS2_X_FACTOR               = -0.45F;
  public static final float GRASS2_Y_FACTOR               = 0.18F;
  public static final float GRASS2_ROTATION               = 8.0F;

  public static final float GRASS3_X_FACTOR               = -0.4F;
  public static final float GRASS3_Y_FACTOR               = 0.2F;

  public static final float GRASS4_X_FACTOR               = -0.25F;
  public static final float GRASS4_Y_FACTOR               = 0.37F;
  /**
   * 0.4 is the smallest scale in this file; the others run from 0.5 to 1.4.
   */
  public static final float GRASS4_SCALE                  = 0.4F;

  public static final float GRASS7_X_FACTOR               = -0.1F;
  public static final float GRASS7_Y_FACTOR               = -0.01F;
  public static final float GRASS7_SCALE                  = 0.7F;

  public static final float GRASS8_X_FACTOR               = 0F;
  public static final float GRASS8_Y_FACTOR               = -0.01F;

  public static final float GRASS9_X_FACTOR               = 0.05F;
  public static final float GRASS9_Y_FACTOR               = -0.03F;


  public static final float GRASS10_X_FACTOR              = 0.17F;
  public static final float GRASS10_Y_FACTOR              = 0.07F;
  public static final float GRASS10_SCALE                 = 0.7F;

  public static final float GRASS11_X_FACTOR              = 0.25F;
  public static final float GRASS11_Y_FACTOR              = 0F;

  public static final float GRASS12_X_FACTOR              = 0.3F;
  public static final float GRASS12_Y_FACTOR              = 0.1F;


  //- FOX FAMILY
  public static final PointF FOX_FACTOR                   = new PointF(-0.34F, 0.099F);
  public static final float FOX_SCALE                     = 1.4F;
  public static final PointF RABBIT_BODY_FACTOR           = new PointF(0.43F, 0.03F);
  public static final PointF BEAR_BODY_FACTOR             = new PointF(-0.38F, 0.41F);
  public static final PointF WOLF_BODY_FACTOR             = new PointF(-0.25F, 0.53F);

  //- HOUSE
  public static final float HOUSE_X_FACTOR                = 0.24F;
  public static final float HOUSE_Y_FACTOR                = 0.53F;

  /**
   * The near mushrooms have no scale constant, while the back group uses MUSHROOMS_BACK_SCALE of
   * 0.5.
   */
  public static final float MUSHROOMS_NEAR_X_FACTOR       = 0.23F;
  public static final float MUSHROOMS_NEAR_Y_FACTOR       = 0.24F;

  public static final float MUSHROOMS_BACK_SCALE          = 0.5F;
  public static final float MUSHROOMS_BACK_X_FACTOR       = -0.18F;
  public static final float MUSHROOMS_BACK_Y_FACTOR       = 0.5F;

  //- BUTTERFLIES
  public static final PointF BLUE_BUTTERFLY_FACTOR        = new PointF(-0.44F, 0.28F);
  public static final float RED_BUTTERFLY_X_FACTOR        = 0.2F;
  public static final float RED_BUTTERFLY_Y_FACTOR        = 0.1F;

  public static final float VIOLET_BUTTERFLY_X_FACTOR     = -0.3f;
  public static final float VIOLET_BUTTERFLY_Y_FACTOR     = 0.88f;
}
