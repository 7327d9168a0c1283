// Stand-in for AndEngine (not the real engine): modifier base with started/finished hooks and listeners.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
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
        mModifierListeners.add(pModifierListener);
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
