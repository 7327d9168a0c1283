// Stand-in for AndEngine (not the real engine): an RGBA colour with components from 0 to 1.
package org.andengine.util.adt.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * These fields are final, so a stub Color never changes, while AndEngine's Color is mutable
     * through setters.
     */
    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final float mAlpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public final int getARGBPackedInt() {
        return ((int) (mAlpha * 255) << 24) | ((int) (mRed * 255) << 16) | ((int) (mGreen * 255) << 8) | (int) (mBlue * 255);
    }
}
