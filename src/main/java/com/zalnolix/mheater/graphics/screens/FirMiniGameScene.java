/*
 * Game scene that adds a mirrored pair of curtains just above the background and turns most
 * base-class hooks into no-ops. isRecipeShown always returns true, and every kolobok touch plays
 * the correct animation.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseGameScene;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.levels.world.World;

import org.andengine.engine.camera.Camera;

public class FirMiniGameScene extends BaseGameScene {
    public FirMiniGameScene(SpriteFactory spriteFactory, World world, Camera camera) {
        super(spriteFactory, world, camera);
        // sortChildren applies the curtains' z-index of BACKGROUND_Z_INDEX + 1 among the children
        // the base scene has already attached.
        addCurtains();
        sortChildren();
    }

    @Override
    protected void attachAdditionalSceneElements() {
        // do nothing
    }

    @Override
    public void playCheckResultAnimation() {
        // do nothing
    }

    @Override
    public void kolobokTouch() {
        playCorrectKolobokAnimation();
    }

    @Override
    public boolean isRecipeShown() {
        return true;
    }

    @Override
    public void hideRecipeDialog() {
        // do nothing
    }

    @Override
    public void delayActionAfterOmission() {
        // do nothing
    }

    /**
     * Both curtains use one texture, and the right one is flipped. Each is first centred
     * vertically, then pinned to its side, then pushed 50 units outward, before being attached and
     * marked for recycling on unload.
     */
    private void addCurtains() {
        RecyclableAdapter<HSprite> curtainsLeft = spriteFactory.createSprite(R.string.CURTAINS);
        ScreenManager.setEntityGravity(curtainsLeft.get(), ScreenManager.Gravity.CENTER_VERTICAL);
        ScreenManager.setEntityGravity(curtainsLeft.get(), ScreenManager.Gravity.LEFT);
        curtainsLeft.setPosition(curtainsLeft.getX() - 50, curtainsLeft.getY());
        curtainsLeft.setZIndex(GameSceneZIndexes.BACKGROUND_Z_INDEX + 1);

        RecyclableAdapter<HSprite> curtainsRight = spriteFactory.createSprite(R.string.CURTAINS);
        curtainsRight.setFlippedHorizontal(true);
        ScreenManager.setEntityGravity(curtainsRight.get(), ScreenManager.Gravity.CENTER_VERTICAL);
        ScreenManager.setEntityGravity(curtainsRight.get(), ScreenManager.Gravity.RIGHT);
        curtainsRight.setPosition(curtainsRight.getX() + 50, curtainsRight.getY());
        curtainsRight.setZIndex(GameSceneZIndexes.BACKGROUND_Z_INDEX + 1);

        attachChild(curtainsLeft.get());
        attachChild(curtainsRight.get());
        markToRecycleWhenUnload(curtainsLeft);
        markToRecycleWhenUnload(curtainsRight);
    }

}
