// Stand-in for AndEngine (not the real engine): runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * An empty list is not rejected here, unlike AndEngine, where the sequence modifier throws
     * IllegalArgumentException when it gets no modifiers; there is also no constructor that takes
     * a listener, as AndEngine has.
     */
    public SequenceEntityModifier(IEntityModifier... pEntityModifiers) throws IllegalArgumentException {
        mModifiers = pEntityModifiers;
    }

    @Override
    public float getDuration() {
        float duration = 0;
        for (IEntityModifier modifier : mModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (!startUpdate(pItem)) {
            return 0;
        }
        float secondsElapsedRemaining = pSecondsElapsed;
        while (secondsElapsedRemaining > 0 && !mFinished) {
            final IEntityModifier current = mModifiers[mCurrentIndex];
            secondsElapsedRemaining -= current.onUpdate(secondsElapsedRemaining, pItem);
            if (!current.isFinished()) {
                break;
            }
            mCurrentIndex++;
            if (mCurrentIndex == mModifiers.length) {
                mFinished = true;
                onModifierFinished(pItem);
            }
        }
        return pSecondsElapsed - secondsElapsedRemaining;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
