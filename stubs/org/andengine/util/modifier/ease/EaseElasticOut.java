// Stand-in for AndEngine (not the real engine): elastic ease-out easing curve.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static EaseElasticOut INSTANCE;

    private EaseElasticOut() {
    }

    public static EaseElasticOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseElasticOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        final float p = pSecondsElapsed / pDuration;
        if (p <= 0 || p >= 1) {
            return p <= 0 ? 0 : 1;
        }
        return (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075f) * 2 * Math.PI / 0.3f)) + 1;
    }
}
