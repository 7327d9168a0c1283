// Stand-in for AndEngine (not the real engine): a time-based change applied to an item on each update.
package org.andengine.util.modifier;

public interface IModifier<T> {
    void reset();

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean pRemoveWhenFinished);

    float getDuration();

    /** Returns the seconds of pSecondsElapsed that were used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    void addModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
