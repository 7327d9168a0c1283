/*
 * Works out a position for each item of a MheaterMenuScene and passes it to subclass hooks. Build
 * and reset both store the item list through setMenuItems first, which also totals the column
 * height. Only after that do they call getMenuItemX and getMenuItemY, which read the stored list
 * and height by index. Calling those getters before any build or reset fails on the initial empty
 * list. Alignment, spacing and offsets are plain fields read at each build or reset, so a change
 * applies from the next one.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.align.VerticalAlign;

/**
 * Lays items out in one column, aligned in the scene and spaced by mMenuItemSpacing, and leaves
 * their animations to subclasses. Positions are item centres with y up, so the first item is the
 * top one.
 */
public abstract class MenuSceneAnimator implements IMenuSceneAnimator {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final float MENU_ITEM_SPACING_DEFAULT = 1.0f;
    /**
     * These defaults, used by the no-argument constructor, centre the column both ways.
     */
    private static final HorizontalAlign HORIZONTAL_ALIGN_DEFAULT = HorizontalAlign.CENTER;
    private static final VerticalAlign VERTICAL_ALIGN_DEFAULT = VerticalAlign.CENTER;

    // ===========================================================
    // Fields
    // ===========================================================

    protected float mOffsetX;
    /**
     * Like mOffsetX, this is added to every computed coordinate after alignment, so it shifts the
     * whole column at once.
     */
    protected float mOffsetY;
    /**
     * This is the gap between consecutive items. mOverallHeight takes it in only when setMenuItems
     * runs, so a change after a build needs a new build or reset.
     */
    protected float mMenuItemSpacing = MENU_ITEM_SPACING_DEFAULT;
    protected HorizontalAlign mHorizontalAlign;
    protected VerticalAlign mVerticalAlign;

    /**
     * The items being laid out, read by getMenuItemX and getMenuItemY by index.
     */
    private List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    /**
     * This is the column height: item heights plus one spacing per gap. For example, three items
     * of height 40 with spacing 1 give 122; an empty list gives 0.
     */
    private float mOverallHeight;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MenuSceneAnimator() {
        this(HORIZONTAL_ALIGN_DEFAULT, VERTICAL_ALIGN_DEFAULT);
    }

    public MenuSceneAnimator(final HorizontalAlign pHorizontalAlign, final VerticalAlign pVerticalAlign) {
        this.mHorizontalAlign = pHorizontalAlign;
        this.mVerticalAlign = pVerticalAlign;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    public HorizontalAlign getHorizontalAlign() {
        return this.mHorizontalAlign;
    }

    @Override
    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
        this.mHorizontalAlign = pHorizontalAlign;
    }

    @Override
    public VerticalAlign getVerticalAlign() {
        return this.mVerticalAlign;
    }

    @Override
    public void setVerticalAlign(final VerticalAlign pVerticalAlign) {
        this.mVerticalAlign = pVerticalAlign;
    }

    @Override
    public float getMenuItemSpacing() {
        return this.mMenuItemSpacing;
    }

    @Override
    public void setMenuItemSpacing(final float pMenuItemSpacing) {
        this.mMenuItemSpacing = pMenuItemSpacing;
    }

    @Override
    public float getOffsetX() {
        return this.mOffsetX;
    }

    @Override
    public void setOffsetX(final float pOffsetX) {
        this.mOffsetX = pOffsetX;
    }

    @Override
    public float getOffsetY() {
        return this.mOffsetY;
    }

    @Override
    public void setOffsetY(final float pOffsetY) {
        this.mOffsetY = pOffsetY;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void buildMenuSceneAnimations(final MheaterMenuScene pMenuScene) {
        // A fresh list is collected from the scene's current item count on every call.
        this.buildMenuSceneAnimations(pMenuScene, getCurrentMenuItems(pMenuScene));
    }

    @Override
    public void buildMenuSceneAnimations(final MheaterMenuScene pMenuScene, final List<IMenuItem> pMenuItems) {
        // This must come before the coordinate calls, which read mMenuItems and mOverallHeight.
        // The caller's list is stored as given.
        this.setMenuItems(pMenuItems);
        for (int i = 0; i < pMenuItems.size(); i++) {
            this.onMenuItemPositionBuilt(pMenuScene, i, pMenuItems.get(i), this.getMenuItemX(pMenuScene, i), this.getMenuItemY(pMenuScene, i));
        }
    }

    @Override
    public void resetMenuSceneAnimations(final MheaterMenuScene pMenuScene) {
        // Re-reading the scene means items added or removed since the build are taken into
        // account.
        final List<IMenuItem> menuItems = getCurrentMenuItems(pMenuScene);
        this.setMenuItems(menuItems);
        for (int i = 0; i < menuItems.size(); i++) {
            this.onMenuItemPositionReset(pMenuScene, i, menuItems.get(i), this.getMenuItemX(pMenuScene, i), this.getMenuItemY(pMenuScene, i));
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected float getMenuItemX(final MheaterMenuScene pMenuScene, final int pIndex) {
        // For a 100-wide item in an 800-wide scene, LEFT gives 50, RIGHT gives 750, and CENTER (or
        // any other value) gives 400.
        final float menuItemWidth = this.mMenuItems.get(pIndex).getWidth();
        final float x;
        switch (this.mHorizontalAlign) {
            case LEFT:
                x = menuItemWidth * 0.5f;
                break;
            case RIGHT:
                x = pMenuScene.getWidth() - menuItemWidth * 0.5f;
                break;
            default:
                x = pMenuScene.getWidth() * 0.5f;
                break;
        }
        return x + this.mOffsetX;
    }

    protected float getMenuItemY(final MheaterMenuScene pMenuScene, final int pIndex) {
        // Top edge of the column.
        float y;
        // Example with scene height 480 and three items of height 40 at spacing 1 (overall 122):
        // TOP starts at 480, BOTTOM at 122 so the last item ends at 0, and CENTER at (480+122)/2 =
        // 301.
        switch (this.mVerticalAlign) {
            case TOP:
                y = pMenuScene.getHeight();
                break;
            case BOTTOM:
                y = this.mOverallHeight;
                break;
            default:
                y = (pMenuScene.getHeight() + this.mOverallHeight) * 0.5f;
                break;
        }
        // Each earlier item moves the top edge down by its height plus one spacing. In the
        // example, item 2's top is 301 − 82 = 219.
        for (int i = 0; i < pIndex; i++) {
            y -= this.mMenuItems.get(i).getHeight() + this.mMenuItemSpacing;
        }
        // Subtracting half its own height gives the item's centre: 219 − 20 = 199 for item 2.
        return y - this.mMenuItems.get(pIndex).getHeight() * 0.5f + this.mOffsetY;
    }

    /**
     * Called once per item during a build, with the item's centre in scene coordinates.
     */
    protected abstract void onMenuItemPositionBuilt(final MheaterMenuScene pMenuScene, final int pIndex, final IMenuItem pMenuItem, final float pX, final float pY);

    /**
     * Called once per item during a reset, with the same centre a build would give for the current
     * items.
     */
    protected abstract void onMenuItemPositionReset(final MheaterMenuScene pMenuScene, final int pIndex, final IMenuItem pMenuItem, final float pX, final float pY);

    private void setMenuItems(final List<IMenuItem> pMenuItems) {
        this.mMenuItems = pMenuItems;
        float overallHeight = 0;
        for (IMenuItem menuItem : pMenuItems) {
            // Spacing is added after every item, including the last one; the next line takes one
            // spacing back off.
            overallHeight += menuItem.getHeight() + this.mMenuItemSpacing;
        }
        // Spacing lies only between items.
        this.mOverallHeight = pMenuItems.isEmpty() ? 0 : overallHeight - this.mMenuItemSpacing;
    }

    /**
     * This copies the items by index into a new list, so later changes to the scene do not alter
     * it.
     */
    private static List<IMenuItem> getCurrentMenuItems(final MheaterMenuScene pMenuScene) {
        final List<IMenuItem> menuItems = new ArrayList<IMenuItem>();
        for (int i = 0; i < pMenuScene.getCurrentMenuItemCount(); i++) {
            menuItems.add(pMenuScene.getMenuItem(i));
        }
        return menuItems;
    }
}
