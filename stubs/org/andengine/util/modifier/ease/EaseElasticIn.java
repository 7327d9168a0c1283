// Stand-in for AndEngine (not the real engine): elastic ease-in easing curve.
package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
    private static EaseElasticIn INSTANCE;

    private EaseElasticIn() {
    }

    public static EaseElasticIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseElasticIn();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        if (p <= 0 || p >= 1) {
            return p <= 0 ? 0 : 1;
        }
        final float q = p - 1;
        return -(float) (Math.pow(2, 10 * q) * Math.sin((q - 0.075f) * 2 * Math.PI / 0.3f));
    }
}
