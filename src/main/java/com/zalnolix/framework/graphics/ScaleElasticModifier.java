/*
 * Gives an entity a press-and-release bounce: a touch down shrinks it quickly to 85% of the scale
 * it had when this object was built, and a touch up springs it back with an elastic ease while a
 * half-second delay runs a callback in parallel. The two scale modifiers are built once and
 * reused, while each release wraps them in a new parallel modifier. onTouchDown is meant to come
 * before onTouchUp, which removes the shrink before starting the bounce.
 */
package com.zalnolix.framework.graphics;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleElasticModifier {

    public static final float DURATION = 1f;

    private IEntity entity;

    private float fromScale;

    private float toScale;

    private ScaleModifier scaleDownModifier;

    private ScaleModifier scaleUpModifier;

    private DelayModifier delayUpModifier;

    public ScaleElasticModifier(IEntity entity) {
        this.entity = entity;
        // The base scale is read only once, here; e.g. a scale of 2 gives a pressed scale of 1.7,
        // and later changes to the entity's scale are not picked up.
        fromScale = entity.getScaleX() * 0.85f;
        toScale = entity.getScaleX();
        scaleDownModifier = getScaleModifier(0.1f, toScale, fromScale, EaseExponentialOut.getInstance());
        // The ScaleModifier receives (from, to) in the intended order: shrink runs toScale to
        // fromScale, bounce runs fromScale to toScale.
        scaleUpModifier = getScaleModifier(DURATION, fromScale, toScale, EaseElasticOut.getInstance());
        scaleDownModifier.setAutoUnregisterWhenFinished(true);
        scaleUpModifier.setAutoUnregisterWhenFinished(true);
    }

    private ScaleModifier getScaleModifier(float duration, float fromScale, float toScale, IEaseFunction easeFunction) {
        return new ScaleModifier(duration, fromScale, toScale, easeFunction);
    }

    /**
     * The returned modifier runs the callback after its own finish handling, once the duration has
     * elapsed.
     */
    public DelayModifier getDelayModifier(float duration, final Runnable runnable) {
        return new DelayModifier(duration) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                runnable.run();
            }
        };
    }

    public void onTouchDown() {
        // The same modifiers serve every press, so each starts over.
        scaleDownModifier.reset();
        entity.registerEntityModifier(scaleDownModifier);
    }

    public void onTouchUp(Runnable runnable) {
        scaleUpModifier.reset();
        // A fresh delay is built for each release, so that release's runnable fires 0.5 s in,
        // halfway through the 1 s bounce.
        delayUpModifier = getDelayModifier(0.5f, runnable);
        ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(scaleUpModifier, delayUpModifier);
        parallelEntityModifier.setAutoUnregisterWhenFinished(true);
        // Removing the shrink first stops it from fighting the bounce when the release comes
        // within the shrink's 0.1 s.
        entity.unregisterEntityModifier(scaleDownModifier);
        entity.registerEntityModifier(parallelEntityModifier);
    }
}
