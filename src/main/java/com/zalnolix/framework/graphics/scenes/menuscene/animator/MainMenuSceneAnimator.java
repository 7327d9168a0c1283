/*
 * Alpha animator that places each menu item at a y value that falls with its index, starting near
 * the scene's vertical middle.
 */
package com.zalnolix.framework.graphics.scenes.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.AlphaMenuSceneAnimator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MainMenuSceneAnimator extends AlphaMenuSceneAnimator {
    public MainMenuSceneAnimator(final IEaseFunction pEaseFunction, final long duration) {
        super(pEaseFunction, duration);
    }

    @Override
    protected float getMenuItemY(MheaterMenuScene pMenuScene, int pIndex) {
        final IMenuItem menuItem = pMenuScene.getMenuItem(pIndex);

        // Example: scene height 800, item height 100, spacing 20, offset 0 gives index 0 the value
        // 400 + 50 + 10 = 460.
        float y = 0.5f * pMenuScene.getHeight() // start from middle of menu scene
                + menuItem.getHeight() / 2f + mMenuItemSpacing / 2f; // correct for item's height and spacing
        final float itemHeight = menuItem.getHeight();
        // Each index lowers y by one item height plus spacing, so index 1 in that example gets 460
        // - 120 = 340.
        y -= pIndex * (itemHeight + mMenuItemSpacing);
        y += mOffsetY;
        return y;
    }
}
