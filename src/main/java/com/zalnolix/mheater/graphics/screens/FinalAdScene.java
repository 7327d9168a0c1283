package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;

/**
 * Static closing scene: builds the background and decorative sprites once in the constructor, each
 * with a fixed z index.
 */
public class FinalAdScene extends BaseScene {

    private final SpriteFactory spriteFactory;
    private final RecyclableAdapter<HSprite> background;

    public FinalAdScene(SpriteFactory spriteFactory) {
        super(spriteFactory);
        this.spriteFactory = spriteFactory;

        // Scene tag value as used by this program's scene handling.
        setTag(Graphics.AD_ON_FINAL);

        background = getSceneBackground();

        createChef();
        createScreenshots();
        createFeatureList();

        createBushes();

        createBalloon();

        createBirches();
        createFirs();

        // Needed after all sprites are attached so their z indices decide the draw order; the
        // background at -100 is drawn first.
        sortChildren();
    }

    private void createChef() {
        // Positions are multiples of the background's position. With the background at x = 400, a
        // factor of 1.8 puts a sprite at x = 720.
        createSceneSprite(
                0,
                background.getX() * 1.0f,
                background.getY() * 0.95f,
                50
        );
    }

    private void createScreenshots() {
        createSceneSprite(
                0,
                background.getX() * 1.8f,
                background.getY() * 1.0f,
                55
        );
    }

    /**
     * Placed by gravity rather than by coordinates: centred vertically, then aligned left.
     */
    private void createFeatureList() {
        HSprite list = createSceneSprite(
                0,
                55
        );

        ScreenManager.setEntityGravity(list, ScreenManager.Gravity.CENTER_VERTICAL);
        ScreenManager.setEntityGravity(list, ScreenManager.Gravity.LEFT);
    }

    private void createBalloon() {
        createSceneSprite(
                R.string.FINAL_COMICS_VIOLET_BUBBLE_SMALL,
                background.getX() * 0.4f,
                background.getY() * 1.6f,
                0
        );
    }

    private void createFirs() {
        createSceneSprite(
                R.string.FIR_TREE,
                background.getX() * 0.2f,
                background.getY() * 0.8f,
                0
        ).setScale(1.0f);

        // The first fir keeps scale 1 and this one is drawn at 0.8, so the two trees differ in
        // size.
        HSprite secondFir = createSceneSprite(
                R.string.FIR_TREE,
                background.getX() * 1.9f,
                background.getY() * 1.1f,
                0
        );
        secondFir.setScale(0.8f);
    }

    private void createBirches() {
        HSprite firstBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * 0.0f,
                background.getY() * 1.3f,
                0
        );
        firstBirch.setScale(1.0f);
        firstBirch.setRotation(-5.0f);

        HSprite secondBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * 0.5f,
                background.getY() * 1.1f,
                0
        );
        secondBirch.setScale(0.8f);
        secondBirch.setRotation(5.0f);

        HSprite thirdBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * 1.4f,
                background.getY() * 1.0f,
                0
        );
        thirdBirch.setScale(1.0f);
        thirdBirch.setRotation(10.0f);

        HSprite fourthBirch = createSceneSprite(
                R.string.BIRCH,
                background.getX() * 2.1f,
                background.getY() * 1.0f,
                0
        );
        fourthBirch.setScale(0.7f);
        fourthBirch.setRotation(1.0f);
    }

    private void createBushes() {
        HSprite leftBush = createSceneSprite(
                R.string.BUSH,
                0
        );
        leftBush.setScale(0.6f);
        ScreenManager.setEntityGravity(leftBush, ScreenManager.Gravity.BOTTOM_LEFT);

        HSprite rightBush = createSceneSprite(
                R.string.BUSH,
                0
        );
        rightBush.setScale(0.6f);
        // Mirrored so the two bushes face each other from opposite bottom corners.
        rightBush.setFlippedHorizontal(true);
        ScreenManager.setEntityGravity(rightBush, ScreenManager.Gravity.BOTTOM_RIGHT);

    }

    /**
     * Overload for sprites placed by gravity afterwards; it starts them at 0, 0.
     */
    private HSprite createSceneSprite(int textureId, int zIndex) {
        return createSceneSprite(
                textureId,
                0, 0,
                zIndex
        );
    }

    /**
     * Every sprite is marked to be recycled when the scene unloads, and attached directly to the
     * scene rather than to the background.
     */
    private HSprite createSceneSprite(int textureId, float x, float y, int zIndex) {
        RecyclableAdapter<HSprite> sprite = spriteFactory.createSprite(textureId);
        sprite.setPosition(x, y);
        sprite.setZIndex(zIndex);
        markToRecycleWhenUnload(sprite);

        attachChild(sprite.get());

        return sprite.get();
    }

    private RecyclableAdapter<HSprite> getSceneBackground() {
        RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.MAIN_BACKGROUND);
        // The lowest z index in the scene, so the background stays behind all other sprites once
        // children are sorted.
        background.get().setZIndex(-100);

        ScreenManager.setFullScreenSize(background.get());
        ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);

        attachChild(background.get());
        return background;
    }
}
