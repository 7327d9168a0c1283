/*
 * Places each menu item at the position the MenuSceneAnimator base computes and gives it a
 * staggered scale-up from 0.6 to 1 with the chosen ease. Item i first waits i × 0.1 × duration, so
 * items grow one after another. Resetting repositions the items and rewinds their registered
 * modifiers, which replays the effect. Subclasses reuse this through setEntityModifier,
 * getDuration and getEaseFunction.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.align.VerticalAlign;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaMenuSceneAnimator extends MenuSceneAnimator {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final IEaseFunction EASEFUNCTION_DEFAULT = EaseLinear.getInstance();

    /**
     * Overwritten for every item built, so it holds the modifier of the last item built, or null
     * before any build.
     */
    private SequenceEntityModifier mEntityModifier = null;

    // ===========================================================
    // Fields
    // ===========================================================

    private IEaseFunction mEaseFunction;
    private float duration;

    // ===========================================================
    // Constructors
    // ===========================================================

    public AlphaMenuSceneAnimator(final HorizontalAlign pHorizontalAlign, final VerticalAlign pVerticalAlign, final IEaseFunction pEaseFunction) {
        super(pHorizontalAlign, pVerticalAlign);

        mEaseFunction = pEaseFunction;
    }

    public AlphaMenuSceneAnimator(final IEaseFunction pEaseFunction) {
        mEaseFunction = pEaseFunction;
    }

    /**
     * Only this constructor sets duration, and only to a whole number of seconds. The others leave
     * it at 0, which makes both the stagger and the scale instant.
     */
    public AlphaMenuSceneAnimator(IEaseFunction pEaseFunction, long duration) {
        mEaseFunction = pEaseFunction;
        this.duration = duration;
    }

    public AlphaMenuSceneAnimator() {
        this(EASEFUNCTION_DEFAULT);
    }

    public AlphaMenuSceneAnimator(final HorizontalAlign pHorizontalAlign, final VerticalAlign pVerticalAlign) {
        this(pHorizontalAlign, pVerticalAlign, EASEFUNCTION_DEFAULT);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public IEaseFunction getEaseFunction() {
        return this.mEaseFunction;
    }

    public void setEaseFunction(final IEaseFunction pEaseFunction) {
        this.mEaseFunction = pEaseFunction;
    }

    @Override
    public IEntityModifier getEntityModifier() {
        return mEntityModifier;
    }

    public void setEntityModifier(SequenceEntityModifier entityModifier) {
        mEntityModifier = entityModifier;
    }

    public float getDuration() {
        return duration;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onMenuItemPositionBuilt(final MheaterMenuScene pMenuScene, final int pIndex, final IMenuItem pMenuItem, final float pX, final float pY) {
        pMenuItem.setPosition(pX, pY);
        // Example: duration 2 gives a 0.2 s step, so the item at index 3 starts scaling after 0.6
        // s.
        float delay = 0.1f * duration;

        mEntityModifier = new SequenceEntityModifier(new DelayModifier(pIndex * delay), new ScaleModifier(duration, 0.6f, 1f, this.mEaseFunction));

        // The modifier stays registered after finishing, so onMenuItemPositionReset can rewind it
        // with resetEntityModifiers.
        mEntityModifier.setAutoUnregisterWhenFinished(false);
        pMenuItem.registerEntityModifier(mEntityModifier);
    }

    @Override
    protected void onMenuItemPositionReset(final MheaterMenuScene pMenuScene, final int pIndex, final IMenuItem pMenuItem, final float pX, final float pY) {
        pMenuItem.setPosition(pX, pY);
        // Rewinds every modifier registered on the item, not only the one added in
        // onMenuItemPositionBuilt.
        pMenuItem.resetEntityModifiers();
    }

}
