/*
 * Result-screen values: labels (20) draw above their form (15); ingredients scale 1.5.
 */
package com.zalnolix.mheater.graphics.hud.layout;

public class ResultHudLayout {
    public static final int LABEL_FORM_Z_INDEX = 15;
    public static final int LABEL_Z_INDEX = 20;
    public static final float INGREDIENT_SCALE = 1.5f;
}
