/*
 * Z-order values for the main scene, where higher values are drawn on top after sorting. They run
 * from the background at -100 to the game title at 150, which sits above every character part
 * listed here.
 */
package com.zalnolix.mheater.graphics.screens.base;

public class MainSceneZIndexes {

    public static final int GAME_TITLE_Z_INDEX = 150;

    //Rabbit
    public static final int RABBIT_BODY_Z_INDEX = 120;
    public static final int RABBIT_HEAD_Z_INDEX = 130;
    public static final int RABBIT_FACE_Z_INDEX = 140;
    /**
     * At 135 the eyes fall between the head at 130 and the face at 140, so the face is drawn above
     * them.
     */
    public static final int RABBIT_EYES_Z_INDEX = 135;
    /**
     * The ear, hands and fence, at 125, 123 and 122, stack between the rabbit body at 120 and the
     * head at 130.
     */
    public static final int RABBIT_EAR_Z_INDEX = 125;
    public static final int RABBIT_HANDS_Z_INDEX = 123;
    public static final int RABBIT_FENCE_Z_INDEX = 122;

    public static final int FREE_RABBIT_Z_INDEX = 120;
    public static final int BUSH_Z_INDEX = 120;

    public static final int FOX_Z_INDEX = 110;

    //Bear character
    public static final int BEAR_BODY_Z_INDEX = 88;
    public static final int BEAR_HAND_Z_INDEX = 92;
    public static final int BEAR_HEAD_Z_INDEX = 90;
    public static final int BEAR_LEGS_Z_INDEX = 90;

    //Wolf character
    public static final int WOLF_BODY_Z_INDEX = 80;
    public static final int WOLF_HEAD_Z_INDEX = 90;
    /**
     * The left ear at 95 is drawn over the wolf head at 90. The right ear and tail at 75 fall
     * behind the body at 80 but above the shadow at 70.
     */
    public static final int WOLF_LEFT_EAR_Z_INDEX = 95;
    public static final int WOLF_RIGHT_EAR_Z_INDEX = 75;
    public static final int WOLF_SHADOW_Z_INDEX = 70;
    public static final int WOLF_TAIL_Z_INDEX = 75;

    public static final int HOUSE_Z_INDEX = 80;

    //butterflies
    public static final int BLUE_BUTTERFLY_Z_INDEX = 100;
    public static final int RED_BUTTERFLY_Z_INDEX = 100;
    public static final int VIOLET_BUTTERFLY_Z_INDEX = 100;



    //mushrooms
    public static final int MUSHROOMS_Z_INDEX = 50;

    //trees
    public static final int LEFT_BIRCH_Z_INDEX = 30;
    /**
     * At 60 this birch is drawn in front of the other trees, which range from 20 to 40.
     */
    public static final int LEFT_CENTER_BIRCH_Z_INDEX = 60;
    public static final int RIGHT_CENTER_BIRCH_Z_INDEX = 30;
    public static final int RIGHT_BIRCH_Z_INDEX = 30;

    public static final int LEFT_FIR_TREE_Z_INDEX = 40;
    public static final int CENTER_FIR_TREE_Z_INDEX = 30;
    public static final int RIGHT_FIR_TREE_Z_INDEX = 20;


    //grass
    public static final int GRASS1_Z_INDEX = 95;
    public static final int GRASS2_Z_INDEX = 95;
    public static final int GRASS3_Z_INDEX = 95;
    /**
     * GRASS4 at 85 is the only grass layer below the 95 to 100 band.
     */
    public static final int GRASS4_Z_INDEX = 85;
    public static final int GRASS5_Z_INDEX = 100;
    public static final int GRASS6_Z_INDEX = 100;
    public static final int GRASS7_Z_INDEX = 100;
    public static final int GRASS8_Z_INDEX = 100;
    public static final int GRASS9_Z_INDEX = 100;
    public static final int GRASS10_Z_INDEX = 100;
    public static final int GRASS11_Z_INDEX = 100;
    public static final int GRASS12_Z_INDEX = 100;



    public static final int BACKGROUND_Z_INDEX = -100;

}
