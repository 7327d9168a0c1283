/*
 * Defines how a MheaterMenuScene's items are laid out and animated. Alignment, spacing and offsets
 * configure placement. The build methods lay out items and start their animations, either for the
 * scene or for one supplied item list, and the reset method returns items to their start state.
 * MheaterMenuScene calls the list overload once per menu list and the reset on back navigation.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;

import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.align.VerticalAlign;

public interface IMenuSceneAnimator {
    // ===========================================================
    // Methods
    // ===========================================================

    public HorizontalAlign getHorizontalAlign();

    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign);

    public VerticalAlign getVerticalAlign();

    public void setVerticalAlign(final VerticalAlign pVerticalAlign);

    public float getMenuItemSpacing();

    public void setMenuItemSpacing(final float pMenuItemSpacing);

    public float getOffsetX();

    public void setOffsetX(final float pOffsetX);

    public float getOffsetY();

    public void setOffsetY(final float pOffsetY);

    public void buildMenuSceneAnimations(final MheaterMenuScene pMenuScene);

    public void buildMenuSceneAnimations(final MheaterMenuScene pMenuScene, final List<IMenuItem> pMenuItems);

    public void resetMenuSceneAnimations(final MheaterMenuScene pMenuScene);

    /**
     * Exposes the modifier an implementation built most recently; AlphaMenuSceneAnimator returns
     * the one from its last built item.
     */
    IEntityModifier getEntityModifier();
}
