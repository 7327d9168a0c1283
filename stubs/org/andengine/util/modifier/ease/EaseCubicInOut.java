// Stand-in for AndEngine (not the real engine): cubic ease-in-out easing curve.
package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
    private static EaseCubicInOut INSTANCE;

    private EaseCubicInOut() {
    }

    public static EaseCubicInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseCubicInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        if (p < 0.5f) {
            return 4 * p * p * p;
        }
        final float q = p - 1;
        return 4 * q * q * q + 1;
    }
}
