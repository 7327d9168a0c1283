/*
 * Positions level-choice items at fixed fractions of the scene size taken from
 * LevelChooseSceneLayout.OFFSET_FACTOR. Each item is then nudged by its own fine-tuning data and
 * pops in by scaling from 0 to its target scale. All items start together except the last current
 * item, which is held back 0.7 s. The static lastAnimationDurationMs lets other code know how long
 * the whole entrance takes.
 */
package com.zalnolix.mheater.graphics.screens.base.menuscene.animator;

import com.zalnolix.mheater.graphics.screens.LevelChooseSceneFineTuning;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.mheater.graphics.screens.layout.LevelChooseSceneLayout;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.modifier.ease.IEaseFunction;

public class LevelSceneAnimator extends AlphaMenuSceneAnimator {
    // ===========================================================
    // Constants
    // ===========================================================

    public static final float DEFAULT_DELAY = 0f;
    public static final float LAST_ITEM_DELAY = 0.7f;

    /**
     * Static, so it reflects the most recently constructed instance. Example: duration 1 gives (1
     * + 0.7) × 1000 = 1700 ms.
     */
    private static long lastAnimationDurationMs;

    // ===========================================================
    // Constructors
    // ===========================================================

    public LevelSceneAnimator(IEaseFunction pEaseFunction, long duration) {
        super(pEaseFunction, duration);
        lastAnimationDurationMs = (long) ((duration + LAST_ITEM_DELAY) * 1000);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected float getMenuItemX(MheaterMenuScene pMenuScene, int pIndex) {
        // pIndex must lie within OFFSET_FACTOR. With scene width 1280 and factor 0.25, x is 320.
        float factor = LevelChooseSceneLayout.OFFSET_FACTOR[pIndex].x;

        return pMenuScene.getWidth() * factor;
    }

    @Override
    protected float getMenuItemY(MheaterMenuScene pMenuScene, int pIndex) {
        float factor = LevelChooseSceneLayout.OFFSET_FACTOR[pIndex].y;
        return pMenuScene.getHeight() * (factor);
    }

    @Override
    protected void onMenuItemPositionBuilt(MheaterMenuScene pMenuScene, int pIndex, IMenuItem pMenuItem, float pX,
                                           float pY) {
        float xAdditionalOffsetFactor = 0f;
        float yAdditionalOffsetFactor = 0f;
        float customScaleFactor = 1f;

        // Fine-tuning comes from the item's user data. Any other user data, or null fields inside
        // it, keep both offsets at 0 and the scale at 1.
        if (pMenuItem.getUserData() != null && (pMenuItem.getUserData() instanceof LevelChooseSceneFineTuning.FineTuningInfo)) {
            LevelChooseSceneFineTuning.FineTuningInfo fineTuningInfo =
                    (LevelChooseSceneFineTuning.FineTuningInfo) pMenuItem.getUserData();

            if (fineTuningInfo.getxOffsetFactor() != null) {
                xAdditionalOffsetFactor = fineTuningInfo.getxOffsetFactor();
            }

            if (fineTuningInfo.getyOffsetFactor() != null) {
                yAdditionalOffsetFactor = fineTuningInfo.getyOffsetFactor();
            }

            if (fineTuningInfo.getCustomScaleFactor() != null) {
                customScaleFactor = fineTuningInfo.getCustomScaleFactor();
            }
        }

        float width = pMenuItem.getWidth();
        float height = pMenuItem.getHeight();
        // Offsets are fractions of the item's own size: width 100 with factor 0.1 moves the item
        // 10 to the right of its layout point.
        float xFineTuned = pX + width * xAdditionalOffsetFactor;
        float yFineTuned = pY + height * yAdditionalOffsetFactor;

        pMenuItem.setPosition(xFineTuned, yFineTuned);

        float itemDelay = DEFAULT_DELAY;

        // Only the last item of currentMenuItems gets the longer delay, which is why
        // lastAnimationDurationMs adds LAST_ITEM_DELAY.
        if (pIndex == pMenuScene.getCurrentMenuItemCount() - 1) {
            itemDelay = LAST_ITEM_DELAY;
        }

        // Scaling starts from 0, so an item stays invisible until its delay ends and then settles
        // at the fine-tuned scale rather than at 1.
        setEntityModifier(new SequenceEntityModifier(
                new DelayModifier(itemDelay),
                new ScaleModifier(getDuration(), 0f, customScaleFactor, getEaseFunction())));

        // Kept registered so the inherited reset can replay it.
        getEntityModifier().setAutoUnregisterWhenFinished(false);
        pMenuItem.registerEntityModifier(getEntityModifier());

    }

    public static long getLastAnimationDurationMs() {
        return lastAnimationDurationMs;
    }
}
