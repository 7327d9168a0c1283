// Stand-in for AndEngine (not the real engine): runs its modifiers together; finishes with the longest one.
package org.andengine.util.modifier;

public class ParallelModifier<T> extends BaseModifier<T> implements IModifier.IModifierListener<T> {
    private final IModifier<T>[] mModifiers;

    @SafeVarargs
    public ParallelModifier(IModifier<T>... pModifiers) {
        mModifiers = pModifiers;
        // An empty array fails here with an index error; AndEngine's ParallelModifier rejects it
        // with an IllegalArgumentException instead.
        IModifier<T> longest = pModifiers[0];
        for (IModifier<T> modifier : pModifiers) {
            if (modifier.getDuration() > longest.getDuration()) {
                longest = modifier;
            }
        }
        longest.addModifierListener(this);
    }

    @Override
    public float getDuration() {
        float duration = 0;
        for (IModifier<T> modifier : mModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, T pItem) {
        if (!startUpdate(pItem)) {
            return 0;
        }
        float secondsElapsedUsed = 0;
        for (IModifier<T> modifier : mModifiers) {
            secondsElapsedUsed = Math.max(secondsElapsedUsed, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return secondsElapsedUsed;
    }

    @Override
    public void reset() {
        super.reset();
        for (IModifier<T> modifier : mModifiers) {
            modifier.reset();
        }
    }

    @Override
    public void onModifierStarted(IModifier<T> pModifier, T pItem) {
    }

    @Override
    public void onModifierFinished(IModifier<T> pModifier, T pItem) {
        mFinished = true;
        onModifierFinished(pItem);
    }
}
