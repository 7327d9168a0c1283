// Stand-in for AndEngine (not the real engine): cubic ease-out easing curve.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static EaseCubicOut INSTANCE;

    private EaseCubicOut() {
    }

    public static EaseCubicOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseCubicOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        final float q = p - 1;
        return q * q * q + 1;
    }
}
