// Stand-in for AndEngine (not the real engine): exponential ease-in-out easing curve.
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
    private static EaseExponentialInOut INSTANCE;

    private EaseExponentialInOut() {
    }

    public static EaseExponentialInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseExponentialInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        if (p <= 0 || p >= 1) {
            return p <= 0 ? 0 : 1;
        }
        if (p < 0.5f) {
            return 0.5f * (float) Math.pow(2, 10 * (2 * p - 1));
        }
        return 0.5f * (2 - (float) Math.pow(2, -10 * (2 * p - 1)));
    }
}
