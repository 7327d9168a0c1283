/*
 * Gives an entity a press-and-release bounce. A touch down quickly shrinks it to 85% of the X
 * scale it had when this object was built. A touch up springs it back with an elastic ease and
 * runs a callback partway through. Both scale modifiers are built once and reused, so onTouchDown
 * and onTouchUp are meant to alternate on the same entity.
 */
package com.zalnolix.mheater.graphics.screens.base;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleElasticModifier {

    private IEntity entity;

    private ScaleModifier scaleUpModifier;
    private ScaleModifier scaleDownModifier;
    private DelayModifier delayUpModifier;

    private float fromScale;
    private float toScale;

    public static final float DURATION = 1f;

    public ScaleElasticModifier(IEntity entity){
        this.entity = entity;

        // Only the X scale is read, and both targets are fixed here. For example, scale 2 gives
        // 1.7 when pressed and 2 when released, even if the entity is rescaled later.
        this.fromScale = 0.85f * entity.getScaleX();
        this.toScale = entity.getScaleX();

        // The press shrinks over 0.1 s with an exponential ease, and the release takes the full 1
        // s with an elastic overshoot.
        scaleDownModifier = getScaleModifier(DURATION / 10, toScale, fromScale, EaseExponentialOut.getInstance());
        scaleUpModifier = getScaleModifier(DURATION, fromScale, toScale, EaseElasticOut.getInstance());

        scaleDownModifier.setAutoUnregisterWhenFinished(true);
        scaleUpModifier.setAutoUnregisterWhenFinished(true);
    }

    private ScaleModifier getScaleModifier(float duration, float startScale, float endScale, IEaseFunction easeFunction){
        return new ScaleModifier(duration, startScale, endScale, easeFunction);
    }

    public DelayModifier getDelayModifier(float time, final Runnable runnable){
        return new DelayModifier(time){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                if(runnable != null){
                    runnable.run();
                }
            }
        };
    }

    public void onTouchDown(){
        // The same modifiers serve every press, so each starts over.
        scaleDownModifier.reset();
        entity.registerEntityModifier(scaleDownModifier);
    }

    public void onTouchUp(Runnable runnable){
        scaleUpModifier.reset();
        // A new delay is built on every release, so its callback belongs to this release only. It
        // runs after 0.5 s, while the elastic scale is still settling; a null runnable just lets
        // the delay end.
        delayUpModifier = getDelayModifier(DURATION / 2, runnable);
        ParallelEntityModifier modifier = new ParallelEntityModifier(scaleUpModifier, delayUpModifier);
        modifier.setAutoUnregisterWhenFinished(true);

        // Stopping the shrink first keeps it from driving the scale alongside the scale-up when
        // the release comes within 0.1 s.
        entity.unregisterEntityModifier(scaleDownModifier);
        entity.registerEntityModifier(modifier);
    }
}
