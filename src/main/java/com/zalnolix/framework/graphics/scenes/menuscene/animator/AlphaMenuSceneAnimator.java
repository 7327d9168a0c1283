package com.zalnolix.framework.graphics.scenes.menuscene.animator;

import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The game's AlphaMenuSceneAnimator is package-private, so this reaches its scale-in through its
 * public subclass; MainMenuSceneAnimator here overrides the item layout anyway.
 */
public class AlphaMenuSceneAnimator extends com.zalnolix.mheater.graphics.screens.base.menuscene.animator.MainMenuSceneAnimator {
    public AlphaMenuSceneAnimator(final IEaseFunction pEaseFunction, final long duration) {
        super(pEaseFunction, duration);
    }
}
