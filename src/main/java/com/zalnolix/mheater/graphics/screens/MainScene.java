/*
 * Builds a forest scene from a full-screen background, decorative birches, fir trees, bush, grass
 * and house, plus four tappable animals (bear, rabbit, wolf, fox) assembled from sprite parts.
 * Positions come from layout factors scaled by the background's x, width and height, so the
 * background is sized before anything else is placed. An idle timer fires seven seconds after the
 * last trigger, plays a random animal's animation and reschedules itself. Each public play method
 * restarts that countdown, and unload stops it. Sprites made through the helper methods are queued
 * for recycling when the scene unloads.
 */
package com.zalnolix.mheater.graphics.screens;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.animals.Bear;
import com.zalnolix.mheater.graphics.objects.animals.Fox;
import com.zalnolix.mheater.graphics.objects.animals.IAnimal;
import com.zalnolix.mheater.graphics.objects.animals.Rabbit;
import com.zalnolix.mheater.graphics.objects.animals.Wolf;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;
import com.zalnolix.mheater.graphics.screens.base.MainSceneZIndexes;
import com.zalnolix.mheater.graphics.screens.layout.MainSceneLayout;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

public class MainScene extends BaseScene {
    /**
     * Idle delay in milliseconds: 7 * 1000 = 7000, which is seven seconds between timer firings.
     */
    private static final int WAIT_TIME = 7*1000;
    /**
     * Background left edge, width and height, cached once by setPropertiesForPositions and read by
     * getXFromLayout and getYFromLayout to turn layout factors into scene coordinates.
     */
    private float parentX;
    private float parentWidth;
    private float parentHeight;
    /**
     * Kept as a field because setPropertiesForPositions reads its geometry after it has been
     * sized.
     */
    private final RecyclableAdapter<HSprite> background;
    /**
     * Null whenever no idle countdown is pending. It is read and written only inside the
     * synchronized methods, which lock on this scene.
     */
    private Timer waitUserEventTimer;
    /**
     * Holds bear, rabbit, wolf and fox in that order. It is filled only after all four are
     * created, and read by getRandomAnimal and setListeners.
     */
    private IAnimal[] animals;
    private IAnimal bear;
    private IAnimal rabbit;
    private IAnimal wolf;
    private IAnimal fox;

    public MainScene(SpriteFactory spriteFactory) {
        super(spriteFactory);
        setTag(5);
        // Must come first, because it sizes and centres the background and every later position is
        // derived from it.
        background = getSceneBackground();
        // Caches the background geometry. Each create method below calls getXFromLayout or
        // getYFromLayout, which read these fields, so this call must come before them.
        setPropertiesForPositions();
        // Creation order does not decide draw order; the z-index set on each sprite does, once
        // sortChildren runs at the end.
        createBear();
        createBirches();
        createBush();
        createFirTrees();
        createFox();
        createGrass();
        createHouse();
        createWolf();
        createRabbit();
        // Built after the create calls so the array holds the created animals rather than nulls.
        animals = new IAnimal[]{bear, rabbit, wolf, fox};
        // Started only once animals is set, because the timer task indexes into that array.
        startWaitUserEventTimer();
        // Reorders the attached children by the z-indexes assigned during creation.
        sortChildren();
    }

    /**
     * Does nothing while a countdown is pending, so repeated calls never stack timers. Otherwise
     * it schedules one run after WAIT_TIME on the Timer's own background thread.
     */
    private synchronized void startWaitUserEventTimer() {
        if(waitUserEventTimer == null){
            waitUserEventTimer = new Timer();
            waitUserEventTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    IAnimal animal = getRandomAnimal();
                    // Skips an animal whose animation is still running, so an idle trigger never
                    // restarts an animation partway through.
                    if (animal != null && !animal.isAnimationPlaying()) {
                        animal.playAnimation();
                    }
                    // Cancels this timer and schedules a fresh one, so the idle trigger repeats
                    // every seven seconds. Cancelling from inside the running task lets the
                    // current run finish.
                    resetWaitUserEventTimer();
                }
            }, WAIT_TIME);
        }
    }

    private IAnimal getRandomAnimal() {
        // A new generator is seeded from the current time on each call. nextInt(animals.length)
        // returns 0 to 3 for the four animals; for example, 2 selects the wolf.
        Random random = new Random(System.currentTimeMillis());
        int indexOfRandomAnimal = random.nextInt(animals.length);
        return animals[indexOfRandomAnimal];
    }

    private synchronized void resetWaitUserEventTimer() {
        // Cancelling first clears the field; without that, the null check in
        // startWaitUserEventTimer would skip scheduling.
        cancelWaitUserTimer();
        startWaitUserEventTimer();
    }

    private synchronized void cancelWaitUserTimer() {
        if (waitUserEventTimer != null) {
            // Timer.cancel discards any scheduled task and lets the timer thread end. The field is
            // cleared so a later start can create a new Timer.
            waitUserEventTimer.cancel();
            waitUserEventTimer = null;
        }
    }

    /**
     * The idle animations end with the scene.
     */
    @Override
    public void unload() {
        cancelWaitUserTimer();
        super.unload();
    }

    /**
     * Hands the same Events object to each non-null animal. It only works after construction,
     * because animals is filled in the constructor.
     */
    public void setListeners(Events events){
        for (IAnimal animal : animals) {
            if (animal != null) {
                animal.setListener(events);
            }
        }
    }

    private RecyclableAdapter<HSprite> getSceneBackground(){
        // The background is created here rather than through getSceneSprite, so it gets no layout
        // position; it is sized to the full screen and centred instead.
        RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.MAIN_BACKGROUND);
        background.get().setZIndex(MainSceneZIndexes.BACKGROUND_Z_INDEX);

        ScreenManager.setFullScreenSize(background.get());
        ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);
        attachChild(background.get());
        return background;
    }

    private void setPropertiesForPositions() {
        parentX = background.get().getX();
        parentWidth = background.get().getWidth();
        parentHeight = background.get().getHeight();
    }

    private void createBear() {
        // All four bear parts carry the MS_BEAR tag. The Bear receives the body's layout factor
        // converted to scene coordinates.
        HSprite body = getAnimalElement(R.string.MS_BEAR_BODY, MainSceneZIndexes.BEAR_BODY_Z_INDEX, Events.MS_BEAR);
        HSprite head = getAnimalElement(R.string.MS_BEAR_HEAD, MainSceneZIndexes.BEAR_HEAD_Z_INDEX, Events.MS_BEAR);
        HSprite hand = getAnimalElement(R.string.MS_BEAR_HAND, MainSceneZIndexes.BEAR_HAND_Z_INDEX, Events.MS_BEAR);
        HSprite legs = getAnimalElement(R.string.MS_BEAR_LEGS, MainSceneZIndexes.BEAR_LEGS_Z_INDEX, Events.MS_BEAR);
        PointF bearEntityPosition = new PointF(this.getXFromLayout(MainSceneLayout.BEAR_BODY_FACTOR.x),
                this.getYFromLayout(MainSceneLayout.BEAR_BODY_FACTOR.y));

        bear = new Bear(body, hand, head, legs, bearEntityPosition);
        // Registers each part and the bear's container, so a touch on any of them lands on a touch
        // area.
        registerTouchArea(bear);
        attachChild(bear);
    }

    private void attachChild(IAnimal animal){
        attachChild(animal.getEntity());
    }

    private void registerTouchArea(IAnimal animal){
        // Children are registered first, then the container entity itself, so every sprite in the
        // animal can be hit.
        for (IEntity child : animal.getChildren()) {
            registerTouchArea(child);
        }
        registerTouchArea(animal.getEntity());
    }

    private void createBirches() {
        // All four birches reuse the BIRCH resource and differ only in position, z-index, scale
        // and rotation taken from the layout constants.
        Sprite birch1 = getTree(R.string.BIRCH, MainSceneLayout.LEFT_BIRCH_X_FACTOR, MainSceneLayout.LEFT_BIRCH_Y_FACTOR, MainSceneZIndexes.LEFT_BIRCH_Z_INDEX, MainSceneLayout.LEFT_BIRCH_SCALE, MainSceneLayout.LEFT_BIRCH_ROTATION);
        attachChild(birch1);

        Sprite birch2 = getTree(R.string.BIRCH, MainSceneLayout.LEFT_CENTER_BIRCH_X_FACTOR, MainSceneLayout.LEFT_CENTER_BIRCH_Y_FACTOR, MainSceneZIndexes.RIGHT_BIRCH_Z_INDEX, MainSceneLayout.LEFT_CENTER_BIRCH_SCALE, MainSceneLayout.LEFT_CENTER_BIRCH_ROTATION);
        attachChild(birch2);

        Sprite birch3 = getTree(R.string.BIRCH, MainSceneLayout.RIGHT_CENTER_BIRCH_X_FACTOR, MainSceneLayout.RIGHT_CENTER_BIRCH_Y_FACTOR, MainSceneZIndexes.RIGHT_CENTER_BIRCH_Z_INDEX, MainSceneLayout.RIGHT_CENTER_BIRCH_SCALE, MainSceneLayout.RIGHT_CENTER_BIRCH_ROTATION);
        attachChild(birch3);

        Sprite birch4 = getTree(R.string.BIRCH, MainSceneLayout.RIGHT_BIRCH_X_FACTOR, MainSceneLayout.RIGHT_BIRCH_Y_FACTOR, MainSceneZIndexes.RIGHT_BIRCH_Z_INDEX, MainSceneLayout.RIGHT_BIRCH_SCALE, MainSceneLayout.RIGHT_BIRCH_ROTATION);
        attachChild(birch4);
    }

    private Sprite getTree(int id, float x, float y, int zIndex, float scaleValue, float rotationValue) {
        Sprite tree = getSceneSprite(id, x, y, zIndex);
        // Scale and rotation are applied to the sprite after getSceneSprite has positioned it.
        tree.setScale(scaleValue);
        tree.setRotation(rotationValue);
        return tree;
    }

    private void createBush() {
        // Created at factor (0, 0), which is (parentX, 0). The BOTTOM_LEFT gravity below then sets
        // its final placement.
        Sprite bush = getSceneSprite(R.string.BUSH, MainSceneZIndexes.BUSH_Z_INDEX);
        bush.setScale(MainSceneLayout.BUSH_SCALE);
        ScreenManager.setEntityGravity(bush, ScreenManager.Gravity.BOTTOM_LEFT);
        attachChild(bush);
    }

    private void createFirTrees() {
        Sprite firTree1 = getTree(R.string.FIR_TREE, MainSceneLayout.LEFT_FIR_TREE_X_FACTOR, MainSceneLayout.LEFT_FIR_TREE_Y_FACTOR, MainSceneZIndexes.LEFT_FIR_TREE_Z_INDEX, MainSceneLayout.LEFT_FIR_TREE_SCALE, MainSceneLayout.LEFT_FIR_TREE_ROTATION);
        attachChild(firTree1);

        Sprite firTree2 = getTree(R.string.FIR_TREE, MainSceneLayout.CENTER_FIR_TREE_X_FACTOR, MainSceneLayout.CENTER_FIR_TREE_Y_FACTOR, MainSceneZIndexes.CENTER_FIR_TREE_Z_INDEX, MainSceneLayout.CENTER_FIR_TREE_SCALE, MainSceneLayout.CENTER_FIR_TREE_ROTATION);
        attachChild(firTree2);

        Sprite firTree3 = getTree(R.string.FIR_TREE, MainSceneLayout.RIGHT_FIR_TREE_X_FACTOR, MainSceneLayout.RIGHT_FIR_TREE_Y_FACTOR, MainSceneZIndexes.RIGHT_FIR_TREE_Z_INDEX, MainSceneLayout.RIGHT_FIR_TREE_SCALE, MainSceneLayout.RIGHT_FIR_TREE_ROTATION);
        attachChild(firTree3);
    }

    private void createFox() {
        // The fox is a single animated sprite, which getAnimatedAnimalElement resets to its first
        // frame.
        HAnimatedSprite foxSprite = getAnimatedAnimalElement(R.string.MS_FOX, MainSceneZIndexes.FOX_Z_INDEX, Events.MS_FOX);
        foxSprite.setScale(MainSceneLayout.FOX_SCALE);
        PointF foxPosition = new PointF(this.getXFromLayout(MainSceneLayout.FOX_FACTOR.x),
                this.getYFromLayout(MainSceneLayout.FOX_FACTOR.y));

        fox = new Fox(foxSprite, foxPosition);
        // Unlike the other animals, it is attached before its touch areas are registered; both
        // steps still happen before the constructor sorts the children.
        attachChild(fox);
        registerTouchArea(fox);
    }

    private void createGrass() {
        // Twelve grass sprites from one resource. Variety comes from horizontal flipping on seven
        // of them, one rotation (grass2) and three scales (grass4, grass7, grass10).
        Sprite grass1 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS1_X_FACTOR, MainSceneLayout.GRASS1_Y_FACTOR, MainSceneZIndexes.GRASS1_Z_INDEX);
        grass1.setFlippedHorizontal(true);
        attachChild(grass1);

        Sprite grass2 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS2_X_FACTOR, MainSceneLayout.GRASS2_Y_FACTOR, MainSceneZIndexes.GRASS2_Z_INDEX);
        grass2.setFlippedHorizontal(true);
        grass2.setRotation(MainSceneLayout.GRASS2_ROTATION);
        attachChild(grass2);

        Sprite grass3 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS3_X_FACTOR, MainSceneLayout.GRASS3_Y_FACTOR, MainSceneZIndexes.GRASS3_Z_INDEX);
        attachChild(grass3);

        Sprite grass4 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS4_X_FACTOR, MainSceneLayout.GRASS4_Y_FACTOR, MainSceneZIndexes.GRASS4_Z_INDEX);
        grass4.setScale(MainSceneLayout.GRASS4_SCALE);
        attachChild(grass4);

        Sprite grass5 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS5_X_FACTOR, MainSceneLayout.GRASS5_Y_FACTOR, MainSceneZIndexes.GRASS5_Z_INDEX);
        grass5.setFlippedHorizontal(true);
        attachChild(grass5);

        Sprite grass6 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS6_X_FACTOR, MainSceneLayout.GRASS6_Y_FACTOR, MainSceneZIndexes.GRASS6_Z_INDEX);
        attachChild(grass6);

        Sprite grass7 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS7_X_FACTOR, MainSceneLayout.GRASS7_Y_FACTOR, MainSceneZIndexes.GRASS7_Z_INDEX);
        grass7.setFlippedHorizontal(true);
        grass7.setScale(MainSceneLayout.GRASS7_SCALE);
        attachChild(grass7);

        Sprite grass8 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS8_X_FACTOR, MainSceneLayout.GRASS8_Y_FACTOR, MainSceneZIndexes.GRASS8_Z_INDEX);
        grass8.setFlippedHorizontal(true);
        attachChild(grass8);

        Sprite grass9 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS9_X_FACTOR, MainSceneLayout.GRASS9_Y_FACTOR, MainSceneZIndexes.GRASS9_Z_INDEX);
        attachChild(grass9);

        Sprite grass10 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS10_X_FACTOR, MainSceneLayout.GRASS10_Y_FACTOR, MainSceneZIndexes.GRASS10_Z_INDEX);
        grass10.setFlippedHorizontal(true);
        grass10.setScale(MainSceneLayout.GRASS10_SCALE);
        attachChild(grass10);

        Sprite grass11 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS11_X_FACTOR, MainSceneLayout.GRASS11_Y_FACTOR, MainSceneZIndexes.GRASS11_Z_INDEX);
        grass11.setFlippedHorizontal(true);
        attachChild(grass11);

        Sprite grass12 = getSceneSprite(R.string.GRASS, MainSceneLayout.GRASS12_X_FACTOR, MainSceneLayout.GRASS12_Y_FACTOR, MainSceneZIndexes.GRASS12_Z_INDEX);
        attachChild(grass12);
    }

    private void createHouse() {
        Sprite house = getSceneSprite(R.string.HOUSE, MainSceneLayout.HOUSE_X_FACTOR, MainSceneLayout.HOUSE_Y_FACTOR, MainSceneZIndexes.HOUSE_Z_INDEX);
        attachChild(house);
    }

    private void createRabbit() {
        HSprite body = getAnimalElement(R.string.MS_RABBIT_BODY, MainSceneZIndexes.RABBIT_BODY_Z_INDEX, Events.MS_RABBIT);
        HSprite face = getAnimalElement(R.string.MS_RABBIT_FACE, MainSceneZIndexes.RABBIT_FACE_Z_INDEX, Events.MS_RABBIT);
        HSprite leftEar = getAnimalElement(R.string.MS_RABBIT_LEFT_EAR, MainSceneZIndexes.RABBIT_EAR_Z_INDEX, Events.MS_RABBIT);
        HSprite rightEar = getAnimalElement(R.string.MS_RABBIT_RIGHT_EAR, MainSceneZIndexes.RABBIT_EAR_Z_INDEX, Events.MS_RABBIT);
        HSprite head = getAnimalElement(R.string.MS_RABBIT_HEAD, MainSceneZIndexes.RABBIT_HEAD_Z_INDEX, Events.MS_RABBIT);
        HSprite hands = getAnimalElement(R.string.MS_RABBIT_HANDS, MainSceneZIndexes.RABBIT_HANDS_Z_INDEX, Events.MS_RABBIT);
        // The eyes are the rabbit's only animated part and start at frame 0. Both ears share one
        // z-index.
        HAnimatedSprite eyes = getAnimatedAnimalElement(R.string.MS_RABBIT_EYES, MainSceneZIndexes.RABBIT_EYES_Z_INDEX, Events.MS_RABBIT);
        HSprite fence = getAnimalElement(R.string.MS_RABBIT_FENCE, MainSceneZIndexes.RABBIT_FENCE_Z_INDEX, Events.MS_RABBIT);
        PointF rabbitPosition = new PointF(this.getXFromLayout(MainSceneLayout.RABBIT_BODY_FACTOR.x),
                this.getYFromLayout(MainSceneLayout.RABBIT_BODY_FACTOR.y));

        rabbit = new Rabbit(body, face, leftEar, rightEar, head, hands, eyes, fence, rabbitPosition);
        // Gravity is applied to the whole rabbit container after the Rabbit is built at its layout
        // point, not to a single part.
        ScreenManager.setEntityGravity(rabbit.getEntity(), ScreenManager.Gravity.RIGHT);
        registerTouchArea(rabbit);
        attachChild(rabbit);
    }

    private void createWolf() {
        HSprite body = getAnimalElement(R.string.MS_WOLF_BODY, MainSceneZIndexes.WOLF_BODY_Z_INDEX, Events.MS_WOLF);
        HSprite head = getAnimalElement(R.string.MS_WOLF_HEAD, MainSceneZIndexes.WOLF_HEAD_Z_INDEX, Events.MS_WOLF);
        HSprite leftEar = getAnimalElement(R.string.MS_WOLF_LEFT_EAR, MainSceneZIndexes.WOLF_LEFT_EAR_Z_INDEX, Events.MS_WOLF);
        HSprite rightEar = getAnimalElement(R.string.MS_WOLF_RIGHT_EAR, MainSceneZIndexes.WOLF_RIGHT_EAR_Z_INDEX, Events.MS_WOLF);
        HSprite tail = getAnimalElement(R.string.MS_WOLF_TAIL, MainSceneZIndexes.WOLF_TAIL_Z_INDEX, Events.MS_WOLF);
        PointF wolfPosition = new PointF(this.getXFromLayout(MainSceneLayout.WOLF_BODY_FACTOR.x),
                this.getYFromLayout(MainSceneLayout.WOLF_BODY_FACTOR.y));

        // The wolf is built from five parts that share the MS_WOLF tag, and is registered for
        // touch before it is attached.
        wolf = new Wolf(body, head, leftEar, rightEar, tail, wolfPosition);
        registerTouchArea(wolf);
        attachChild(wolf);
    }

    private HSprite getSceneSprite(int id, int zIndex) {
        // Uses factors (0, 0), which map to (parentX, 0) in scene coordinates.
        return getSceneSprite(id, 0, 0, zIndex);
    }

    private HSprite getSceneSprite(int resourceId, PointF factor, int zIndex) {
        // Unpacks the factor pair. The variant without a tag falls through to tag 0.
        return getSceneSprite(resourceId, factor.x, factor.y, zIndex);
    }

    private HSprite getSceneSprite(int resourceId, PointF factor, int zIndex, int tag) {
        return getSceneSprite(resourceId, factor.x, factor.y, zIndex, tag);
    }

    private HSprite getSceneSprite(int resourceId, float xFactor, float yFactor, int zIndex, int tag) {
        // The sprite is created by the factory, placed from layout factors, given a z-index and
        // tag, then queued for recycling on unload. Only the wrapped sprite is returned to the
        // caller.
        RecyclableAdapter<HSprite> sprite = spriteFactory.createSprite(resourceId);
        sprite.setPosition(getXFromLayout(xFactor), getYFromLayout(yFactor));
        sprite.setZIndex(zIndex);
        sprite.setTag(tag);
        markToRecycleWhenUnload(sprite);
        return sprite.get();
    }

    private HSprite getSceneSprite(int resourceId, float xFactor, float yFactor, int zIndex) {
        return getSceneSprite(resourceId, xFactor, yFactor, zIndex, 0);
    }

    private float getXFromLayout(float value) {
        // Adds the background's left edge because the centred background need not start at x = 0.
        // For example, parentX 40, width 1200 and factor 0.25 give 40 + 300 = 340.
        return parentX + value * parentWidth;
    }

    private float getYFromLayout(float value) {
        // No offset is added, so the factor is measured from y = 0 rather than from the
        // background's top. For example, factor 0.5 with height 720 gives 360.
        return value * parentHeight;
    }

    public void playBearAnimation() {
        // Restarts the idle countdown so no random animation fires within seven seconds of this
        // one; the other three play methods follow the same pattern.
        resetWaitUserEventTimer();
        if (bear != null) {
            bear.playAnimation();
        }
    }

    public void playRabbitAnimation() {
        resetWaitUserEventTimer();
        if (rabbit != null) {
            rabbit.playAnimation();
        }
    }

    public void playWolfAnimation() {
        resetWaitUserEventTimer();
        if (wolf != null) {
            wolf.playAnimation();
        }
    }

    public void playFoxAnimation() {
        resetWaitUserEventTimer();
        if (fox != null) {
            fox.playAnimation();
        }
    }

    @SuppressWarnings("SameParameterValue")
    private HSprite getAnimalElement(int id, int zIndex, int tag) {
        // No position is set here, because the animal object that receives the part places it. The
        // tag is the event constant the caller passes, so every part carries its animal's event.
        RecyclableAdapter<HSprite> element = spriteFactory.createSprite(id);
        element.setZIndex(zIndex);
        element.setTag(tag);
        markToRecycleWhenUnload(element);
        return element.get();
    }

    @SuppressWarnings("SameParameterValue")
    private HAnimatedSprite getAnimatedAnimalElement(int id, int zIndex, int tag) {
        RecyclableAdapter<HAnimatedSprite> element = spriteFactory.createAnimatedSprite(id);
        element.setZIndex(zIndex);
        // Tile 0 is selected so the animated sprite starts from its first frame.
        element.get().setCurrentTileIndex(0);
        element.setTag(tag);
        markToRecycleWhenUnload(element);
        return element.get();
    }

}
