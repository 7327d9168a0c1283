// Stand-in for AndEngine (not the real engine): a modifier that lasts a fixed number of seconds.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
    private final float mDuration;
    private float mSecondsElapsed;

    public BaseDurationModifier(float pDuration) {
        this(pDuration, null);
    }

    public BaseDurationModifier(float pDuration, IModifierListener<T> pModifierListener) {
        super(pModifierListener);
        mDuration = pDuration;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    public float getSecondsElapsed() {
        return mSecondsElapsed;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, T pItem) {
        if (!startUpdate(pItem)) {
            return 0;
        }
        final float secondsElapsedUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += secondsElapsedUsed;
        if (mSecondsElapsed >= mDuration) {
            mSecondsElapsed = mDuration;
            mFinished = true;
        }
        onManagedUpdate(secondsElapsedUsed, pItem);
        if (mFinished) {
            onModifierFinished(pItem);
        }
        return secondsElapsedUsed;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    protected abstract void onManagedInitialize(T pItem);

    protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);
}
