/*
 * Base for menu scenes. It tags itself with the subclass's menu tag, turns off the default
 * background and has the subclass build its own background during construction. It keeps adapters
 * to recycle when the scene unloads. The constructor does not build menu items; a subclass calls
 * createMenuScene to create them and then apply its spacing.
 */
package com.zalnolix.mheater.graphics.screens.base;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.MenuSceneAnimator;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.ZoomCamera;

public abstract class BaseMenuScene extends MheaterMenuScene implements Unloadable {
    protected final SpriteFactory spriteFactory;
    /**
     * Set during field initialization, after the super constructor returns but before the
     * constructor body and before any subclass field initializers run.
     */
    protected final int TAG = getMenuTag();
    protected List<RecyclableAdapter> itemsToRecycle = new ArrayList<RecyclableAdapter>();

    public BaseMenuScene(ZoomCamera pCamera, SpriteFactory spriteFactory, MenuSceneAnimator menuSceneAnimator) {
        super(pCamera, menuSceneAnimator);
        this.spriteFactory = spriteFactory;
        this.setTag(TAG);
        setBackgroundEnabled(false);
        createBackground();
    }

    protected abstract void createBackground();

    protected void createMenuScene(){
        createMenuItems();
        getMenuSceneAnimator().setMenuItemSpacing(getMenuItemSpacing());
    }

    @Override
    public void unload() {
        // Menu items are cleared before the marked adapters are recycled, and the list is emptied
        // afterwards so a repeated unload finds nothing left to recycle.
        clearMenuItems();

        if (!itemsToRecycle.isEmpty()) {
            for (RecyclableAdapter item : itemsToRecycle) {
                item.recycle();
            }
            itemsToRecycle.clear();
        }
    }

    @Override
    public void markToRecycleWhenUnload(RecyclableAdapter item) {
        itemsToRecycle.add(item);
    }

    protected abstract int getMenuTag();

    protected abstract void createMenuItems();

    protected abstract float getMenuItemSpacing();
}
