// Stand-in for AndEngine (not the real engine): replays a modifier forever or a number of times.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        this(pEntityModifier, LOOP_CONTINUOUS);
    }

    /**
     * This stub has no constructor that takes a listener, unlike AndEngine's LoopEntityModifier,
     * which also offers constructors taking a loop listener.
     */
    public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
        mModifier = pEntityModifier;
        mLoopCount = pLoopCount;
    }

    @Override
    public float getDuration() {
        return mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : mModifier.getDuration() * mLoopCount;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (!startUpdate(pItem)) {
            return 0;
        }
        float secondsElapsedRemaining = pSecondsElapsed;
        while (secondsElapsedRemaining > 0 && !mFinished) {
            final float secondsElapsedUsed = mModifier.onUpdate(secondsElapsedRemaining, pItem);
            secondsElapsedRemaining -= secondsElapsedUsed;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
                mFinished = true;
                onModifierFinished(pItem);
            } else {
                mModifier.reset();
                if (secondsElapsedUsed == 0) {
                    break;
                }
            }
        }
        return pSecondsElapsed - secondsElapsedRemaining;
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mModifier.reset();
    }
}
