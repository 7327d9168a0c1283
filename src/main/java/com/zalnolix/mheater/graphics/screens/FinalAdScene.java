/*
 * Builds a static end screen from a full-screen background and a set of decorative sprites, placed
 * either relative to the background or pinned to screen edges. Each sprite goes through
 * createSceneSprite, which sets its z-index, marks it for recycling on unload and attaches it to
 * the scene; the final sortChildren applies those z-indexes. The background has to exist first,
 * since most positions are factors of its coordinates.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;
import com.zalnolix.mheater.graphics.screens.layout.FinalAdLayout;

public class FinalAdScene extends BaseScene {

    private final SpriteFactory spriteFactory;
    /**
     * Read by every positioned sprite; its coordinates after centering are the base for the layout
     * factors.
     */
    private final RecyclableAdapter<HSprite> background;

    public FinalAdScene(SpriteFactory spriteFactory) {
        super(spriteFactory);
        this.spriteFactory = spriteFactory;

        setTag(Graphics.AD_ON_FINAL);

        // Must come before the create calls, which read the background's position.
        background = getSceneBackground();

        createChef();
        createScreenshots();
        createFeatureList();

        createBushes();

        createBalloon();

        createBirches();
        createFirs();

        // Once the children are sorted, drawing order follows the z-indexes from FinalAdLayout
        // rather than the order of the create calls above.
        sortChildren();
    }

    private void createChef() {
        // Positions scale with the background: for example, a background x of 640 and a factor of
        // 0.25 put the sprite at x = 160.
        createSceneSprite(
                0,
                background.getX() * FinalAdLayout.CHEF_X_FACTOR,
                background.getY() * FinalAdLayout.CHEF_Y_FACTOR,
                FinalAdLayout.CHEF_Z_INDEX
        );
    }

    private void createScreenshots() {
        createSceneSprite(
                0,
                background.getX() * FinalAdLayout.SCREENSHOTS_X_FACTOR,
                background.getY() * FinalAdLayout.SCREENSHOTS_Y_FACTOR,
                FinalAdLayout.SCREENSHOTS_Z_INDEX
        );
    }

    private void createFeatureList() {
        // Placed at (0, 0) and then moved by gravity; the two gravity calls are applied to the
        // same sprite in turn, vertical centering first and left alignment second.
        HSprite list = createSceneSprite(
                0,
                FinalAdLayout.LIST_Z_INDEX
        );

        ScreenManager.setEntityGravity(list, ScreenManager.Gravity.CENTER_VERTICAL);
        ScreenManager.setEntityGravity(list, ScreenManager.Gravity.LEFT);
    }

    private void createBalloon() {
        createSceneSprite(
                R.string.FINAL_COMICS_VIOLET_BUBBLE_SMALL,
                background.getX() * FinalAdLayout.BUBBLE_X_FACTOR,
                background.getY() * FinalAdLayout.BUBBLE_Y_FACTOR,
                FinalAdLayout.BUBBLE_Z_INDEX
        );
    }

    private void createFirs() {
        // Both firs use the same texture and differ only in their layout factors, z-indexes and
        // scales; calling setScale on the returned sprite has the same effect as the separate call
        // used for the second fir.
        createSceneSprite(
                R.string.FIR_TREE,
                background.getX() * FinalAdLayout.FIRST_FIR_X_FACTOR,
                background.getY() * FinalAdLayout.FIRST_FIR_Y_FACTOR,
                FinalAdLayout.FIRST_FIR_Z_INDEX
        ).setScale(FinalAdLayout.FIRST_FIR_SCALE);

        HSprite secondFir = createSceneSprite(
                R.string.FIR_TREE,
                background.getX() * FinalAdLayout.SECOND_FIR_X_FACTOR,
                background.getY() * FinalAdLayout.SECOND_FIR_Y_FACTOR,
                FinalAdLayout.SECOND_FIR_Z_INDEX
        );
        secondFir.setScale(FinalAdLayout.SECOND_FIR_SCALE);
    }

    private void createBirches() {
        // Four copies of one texture share BIRCH_Z_INDEX and differ in position, scale and
        // rotation.
        HSprite firstBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * FinalAdLayout.FIRST_BIRCH_X_FACTOR,
                background.getY() * FinalAdLayout.FIRST_BIRCH_Y_FACTOR,
                FinalAdLayout.BIRCH_Z_INDEX
        );
        firstBirch.setScale(FinalAdLayout.FIRST_BIRCH_SCALE);
        firstBirch.setRotation(FinalAdLayout.FIRST_BIRCH_ROTATION);

        HSprite secondBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * FinalAdLayout.SECOND_BIRCH_X_FACTOR,
                background.getY() * FinalAdLayout.SECOND_BIRCH_Y_FACTOR,
                FinalAdLayout.BIRCH_Z_INDEX
        );
        secondBirch.setScale(FinalAdLayout.SECOND_BIRCH_SCALE);
        secondBirch.setRotation(FinalAdLayout.SECOND_BIRCH_ROTATION);

        HSprite thirdBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * FinalAdLayout.THIRD_BIRCH_X_FACTOR,
                background.getY() * FinalAdLayout.THIRD_BIRCH_Y_FACTOR,
                FinalAdLayout.BIRCH_Z_INDEX
        );
        thirdBirch.setScale(FinalAdLayout.THIRD_BIRCH_SCALE);
        thirdBirch.setRotation(FinalAdLayout.THIRD_BIRCH_ROTATION);

        HSprite fourthBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * FinalAdLayout.FOURTH_BIRCH_X_FACTOR,
                background.getY() * FinalAdLayout.FOURTH_BIRCH_Y_FACTOR,
                FinalAdLayout.BIRCH_Z_INDEX
        );
        fourthBirch.setScale(FinalAdLayout.FOURTH_BIRCH_SCALE);
        fourthBirch.setRotation(FinalAdLayout.FOURTH_BIRCH_ROTATION);
    }

    private void createBushes() {
        // The bushes are anchored to the bottom corners by gravity rather than placed by factors;
        // the right one is the same texture mirrored horizontally.
        HSprite leftBush = createSceneSprite(
                R.string.BUSH,
                FinalAdLayout.BUSH_Z_INDEX
        );
        leftBush.setScale(FinalAdLayout.BUSH_SCALE);
        ScreenManager.setEntityGravity(leftBush, ScreenManager.Gravity.BOTTOM_LEFT);

        HSprite rightBush = createSceneSprite(
                R.string.BUSH,
                FinalAdLayout.BUSH_Z_INDEX
        );
        rightBush.setScale(FinalAdLayout.BUSH_SCALE);
        rightBush.setFlippedHorizontal(true);
        ScreenManager.setEntityGravity(rightBush, ScreenManager.Gravity.BOTTOM_RIGHT);

    }

    /**
     * For sprites whose position is set afterwards by gravity; it starts them at (0, 0).
     */
    private HSprite createSceneSprite(int textureId, int zIndex) {
        return createSceneSprite(
                textureId,
                0, 0,
                zIndex
        );
    }

    /**
     * Every scene sprite is registered for recycling on unload and attached to the scene itself;
     * only the HSprite is returned, so callers can adjust it while recycling stays with the scene.
     */
    private HSprite createSceneSprite(int textureId, float x, float y, int zIndex) {
        RecyclableAdapter<HSprite> sprite = spriteFactory.createSprite(textureId);
        sprite.setPosition(x, y);
        sprite.setZIndex(zIndex);
        markToRecycleWhenUnload(sprite);

        attachChild(sprite.get());

        return sprite.get();
    }

    /**
     * Sizes the background to the full screen, centers it and attaches it to the scene, so the
     * layout factors above have a fixed base.
     */
    private RecyclableAdapter<HSprite> getSceneBackground() {
        RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.MAIN_BACKGROUND);
        background.get().setZIndex(FinalAdLayout.BACKGROUND_Z_INDEX);

        ScreenManager.setFullScreenSize(background.get());
        ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);

        attachChild(background.get());
        return background;
    }
}
