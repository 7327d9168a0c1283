/*
 * Base scene for menus whose items are kept in several lists: menuList holds all of them, and
 * currentMenuItems is the set that getMenuItem indexes. The scene is its own area and scene touch
 * listener. Area touches select, unselect and click items, and a touch reaching the scene listener
 * drops the selection. Layout and entrance animations come from an IMenuSceneAnimator, built per
 * list by buildAnimations and rewound by resetAnimations on back navigation. The scene's size is
 * the texture size from Properties, not the size of its children.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene;

import android.view.MotionEvent;

import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.IMenuSceneAnimator;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public abstract class MheaterMenuScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener {

    /**
     * Every menu list of the scene; clearMenuItems and buildAnimations walk all of them.
     */
    protected final List<List<IMenuItem>> menuList = new ArrayList<>();
    protected List<IMenuItem> currentMenuItems = new ArrayList<>();


    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;
    /**
     * While false, item touches are ignored and onAreaTouched returns false, leaving the touch
     * unconsumed.
     */
    private boolean isMenuItemClickEnable = true;
    private IMenuSceneAnimator mMenuSceneAnimator;

    protected Camera mCamera;

    public void setMenuItemClickEnable(boolean menuItemClickEnable) {
        isMenuItemClickEnable = menuItemClickEnable;
    }

    // ===========================================================
    // Constructors
    // ===========================================================

    public MheaterMenuScene(final Camera pCamera, final IMenuSceneAnimator pMenuSceneAnimator, final IOnMenuItemClickListener pOnMenuItemClickListener) {

        this.mCamera = pCamera;
        // Centers the camera on the middle of the texture area, matching what getWidth and
        // getHeight report.
        this.mCamera.setCenter(Properties.getTextureWidth() / 2, Properties.getTextureHeight() / 2);

        this.mMenuSceneAnimator = pMenuSceneAnimator;
        this.mOnMenuItemClickListener = pOnMenuItemClickListener;

        this.setOnSceneTouchListener(this);
        this.setOnAreaTouchListener(this);
    }

    public MheaterMenuScene(final Camera pCamera, final IMenuSceneAnimator pMenuSceneAnimator) {
        this(pCamera, pMenuSceneAnimator, null);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public IOnMenuItemClickListener getOnMenuItemClickListener() {
        return this.mOnMenuItemClickListener;
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    public IMenuItem getMenuItem(final int pIndex) {
        return this.currentMenuItems.get(pIndex);
    }

    public int getCurrentMenuItemCount() {
        return this.currentMenuItems.size();
    }

    public void clearMenuItems() {
        for (List<IMenuItem> menu : menuList){
            // Removing from the end keeps the remaining indexes valid. Each removed item is also
            // detached and its touch area unregistered.
            for(int i = menu.size() - 1; i >= 0; i--){
                IMenuItem menuItem = menu.remove(i);
                this.detachChild(menuItem);
                this.unregisterTouchArea(menuItem);
            }
        }
    }


    @Override
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) throws IllegalArgumentException {
        super.setChildScene(pChildScene, pModalDraw, pModalUpdate, pModalTouch);
    }

    @Override
    public void clearChildScene() {
        if (this.getChildScene() != null) {
            // The child scene is reset before being cleared; with no child, nothing happens.
            this.getChildScene().reset();
            super.clearChildScene();
        }
    }

    public IMenuSceneAnimator getMenuSceneAnimator() {
        return this.mMenuSceneAnimator;
    }

    public void setMenuSceneAnimator(final IMenuSceneAnimator pMenuSceneAnimator) {
        this.mMenuSceneAnimator = pMenuSceneAnimator;
    }

    @Override
    public float getWidth() {
        return Properties.getTextureWidth();
    }

    @Override
    public float getHeight() {
        return Properties.getTextureHeight();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(isMenuItemClickEnable) {
            // Every registered touch area must be an IMenuItem, or this cast throws.
            final IMenuItem menuItem = ((IMenuItem) pTouchArea);
            switch (pSceneTouchEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Down and move keep exactly one item selected: dragging onto another item
                    // unselects the previous one first.
                    if (this.mSelectedMenuItem != null && this.mSelectedMenuItem != menuItem) {
                        this.mSelectedMenuItem.onUnselected();
                    }
                    this.mSelectedMenuItem = menuItem;
                    this.mSelectedMenuItem.onSelected();
                    break;
                case MotionEvent.ACTION_UP:
                    // Without a listener, a release only breaks out, and the item stays selected
                    // until a cancel or a scene-level touch.
                    if (this.mOnMenuItemClickListener != null) {
                        final boolean handled = this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
                        menuItem.onUnselected();

                        this.mSelectedMenuItem = null;

                        return handled;
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    menuItem.onUnselected();
                    this.mSelectedMenuItem = null;
            }
        }

        // While clicks are enabled, this returns true for every action except a release with a
        // listener, which returns the listener's own result.
        return isMenuItemClickEnable;

    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        // A touch that reaches the scene listener clears any highlighted item; returning false
        // leaves the event unconsumed.
        if (this.mSelectedMenuItem != null) {
            this.mSelectedMenuItem.onUnselected();
            this.mSelectedMenuItem = null;
        }

        return false;
    }


    @Override
    public void back() {
        back(true, true);
    }

    public void back(boolean pResetAnimations) {
        back(pResetAnimations, true);
    }

    /**
     * Calls super.back first, then rewinds this scene's animations. If the parent is also a
     * MheaterMenuScene, its animations are rewound too. The shorter overloads default both flags
     * to true.
     */
    public void back(boolean pResetAnimations, boolean pResetParentMenuSceneAnimations) {

        super.back();

        if (pResetAnimations) {
            this.resetAnimations();
        }
        if (pResetParentMenuSceneAnimations && mParentScene != null) {
            if (mParentScene instanceof MheaterMenuScene) {
                ((MheaterMenuScene) mParentScene).resetAnimations();
            }
        }
    }

    public void closeMenuScene() {
        this.back();
    }

    /**
     * This will invoke buildMenuSceneAnimations() on the assigned MenuAnimator for each menu list.
     */
    public void buildAnimations() {
        // Needs a non-null animator, and each list is handed to it separately.
        for (List<IMenuItem> menuItems : menuList) {
            mMenuSceneAnimator.buildMenuSceneAnimations(this, menuItems);
        }
    }

    public void buildAnimations(int indexOfTable) {
        // Throws if indexOfTable is outside menuList.
        mMenuSceneAnimator.buildMenuSceneAnimations(this, menuList.get(indexOfTable));
    }

    public void resetAnimations() {
        this.mMenuSceneAnimator.resetMenuSceneAnimations(this);
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public interface IOnMenuItemClickListener {
        // ===========================================================
        // Methods
        // ===========================================================

        public boolean onMenuItemClicked(final MheaterMenuScene pMenuScene, final IMenuItem pMenuItem, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
    }

}
