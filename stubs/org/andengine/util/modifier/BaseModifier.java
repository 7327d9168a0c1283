// Stand-in for AndEngine (not the real engine): modifier base with started/finished hooks and listeners.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private boolean mStarted;
    private boolean mAutoUnregisterWhenFinished = true;
    private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<>();

    public BaseModifier() {
    }

    public BaseModifier(IModifierListener<T> pModifierListener) {
        if (pModifierListener != null) {
            mModifierListeners.add(pModifierListener);
        }
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public final boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public final void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    @Override
    public void addModifierListener(IModifierListener<T> pModifierListener) {
        // A null listener is added here, unlike AndEngine, which ignores it.
        mModifierListeners.add(pModifierListener);
    }

    /** False once finished; on the first update, initializes and fires the started hook. */
    protected boolean startUpdate(T pItem) {
        if (mFinished) {
            return false;
        }
        if (!mStarted) {
            mStarted = true;
            onManagedInitialize(pItem);
            onModifierStarted(pItem);
        }
        return true;
    }

    /** Runs once, before the started hook. */
    protected void onManagedInitialize(T pItem) {
    }

    @Override
    public void reset() {
        mFinished = false;
        mStarted = false;
    }

    protected void onModifierStarted(T pItem) {
        for (IModifierListener<T> listener : new ArrayList<>(mModifierListeners)) {
            listener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(T pItem) {
        for (IModifierListener<T> listener : new ArrayList<>(mModifierListeners)) {
            listener.onModifierFinished(this, pItem);
        }
    }
}
