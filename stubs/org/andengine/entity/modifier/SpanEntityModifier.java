// Stand-in for AndEngine (not the real engine): moves one or more entity values from "from" to "to" over the
// duration, shaped by an ease function, ending exactly at "to".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class SpanEntityModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
    float[] mFrom;
    float[] mTo;
    private final IEaseFunction mEaseFunction;

    SpanEntityModifier(float pDuration, float[] pFrom, float[] pTo, IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
        super(pDuration, pEntityModifierListener);
        mFrom = pFrom;
        mTo = pTo;
        mEaseFunction = pEaseFunction != null ? pEaseFunction : EaseLinear.getInstance();
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        onSetValues(pItem, mFrom);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        final float percentage = isFinished() ? 1 : mEaseFunction.getPercentage(getSecondsElapsed(), getDuration());
        final float[] values = new float[mFrom.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = isFinished() ? mTo[i] : mFrom[i] + (mTo[i] - mFrom[i]) * percentage;
        }
        onSetValues(pItem, values);
    }

    protected abstract void onSetValues(IEntity pItem, float[] pValues);
}
