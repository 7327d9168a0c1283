/*
 * Stacks main menu items in a column around the scene's vertical middle, keeping the base class's
 * x placement and the inherited scale-up animation.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MainMenuSceneAnimator extends AlphaMenuSceneAnimator {
    // ===========================================================
    // Constructors
    // ===========================================================

    public MainMenuSceneAnimator(IEaseFunction pEaseFunction, long duration) {
        super(pEaseFunction, duration);
    }

    @Override
    protected float getMenuItemY(MheaterMenuScene pMenuScene, int pIndex) {
        IMenuItem item = pMenuScene.getMenuItem(pIndex);

        // The first item sits half an item plus half a spacing above mid-height, and each
        // following item goes one item height plus spacing lower, using the current item's height.
        // Example: scene height 800, item height 100, spacing 20 place index 0 at 460 and index 1
        // at 340.
        float firstPos = 0.5f * pMenuScene.getHeight() + item.getHeight() / 2 + mMenuItemSpacing / 2;
        return firstPos - pIndex * (item.getHeight() + mMenuItemSpacing) + mOffsetY;
    }
}
