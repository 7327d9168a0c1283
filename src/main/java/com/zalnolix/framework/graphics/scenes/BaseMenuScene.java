/*
 * Abstract menu scene that tags itself with a subclass-supplied tag, turns its background off, and
 * frees resources on unload. Subclasses build the scene through createMenuScene, which creates the
 * background, then the items, then hands the subclass spacing to the animator. Items registered
 * through markToRecycleWhenUnload are recycled and the list is emptied when unload runs, after the
 * menu items are cleared.
 */
package com.zalnolix.framework.graphics.scenes;

import com.zalnolix.framework.graphics.BaseSpriteFactory;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.MenuSceneAnimator;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.ZoomCamera;

public abstract class BaseMenuScene extends MheaterMenuScene implements Unloadable {
    protected int itemsCount = 0;
    /**
     * Set during field initialization, before any subclass constructor body runs, so getMenuTag
     * must not rely on subclass fields assigned in that constructor.
     */
    protected final int TAG = getMenuTag();
    protected List<RecyclableAdapter> itemsToRecycle = new ArrayList<RecyclableAdapter>();

    public BaseMenuScene(ZoomCamera pCamera, MenuSceneAnimator menuSceneAnimator, int itemsCount) {
        super(pCamera, menuSceneAnimator);
        this.itemsCount = itemsCount;
        setTag(TAG);
        setBackgroundEnabled(false);
    }

    @Override
    public void unload() {
        clearMenuItems();
        if (!itemsToRecycle.isEmpty()) {
            for (RecyclableAdapter sprite : itemsToRecycle) {
                sprite.recycle();
            }
            itemsToRecycle.clear();
        }
    }

    protected void createMenuScene(BaseSpriteFactory spriteFactory) {
        createBackground(spriteFactory);
        createMenuItems(spriteFactory);
        getMenuSceneAnimator().setMenuItemSpacing(getMenuItemSpacing());
    }

    protected abstract float getMenuItemSpacing();

    protected abstract void createBackground(BaseSpriteFactory spriteFactory);

    protected abstract void createMenuItems(BaseSpriteFactory spriteFactory);

    @Override
    public void markToRecycleWhenUnload(RecyclableAdapter item) {
        itemsToRecycle.add(item);
    }

    protected abstract int getMenuTag();
}
