/*
 * Builds an animated ending scene in which the constructor gives the backgrounds, clouds, group
 * sprite, bush, fence and logo entity modifiers, so the whole sequence starts with the scene's
 * first updates. When the green background's opening delay ends, every balloon in both lists is
 * queued through runBalloon. runBalloon waits on a modifier attached to the scene and then floats
 * the balloon up from below the screen. A balloon that reaches the top, or is burst through
 * burstBigBalloon or burstSmallBalloon, queues itself again through the same path, so balloons
 * keep cycling for as long as the scene updates. Taps on balloon buttons reach an Events listener
 * only after setListeners has been called.
 */
package com.zalnolix.mheater.graphics.screens;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;
import com.zalnolix.mheater.graphics.screens.layout.FinalComicsLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Final scene with comics
 */
public class FinalComicsScene extends BaseScene {

    private static final int MIN_DELAY = 200;
    private static final long INTERVAL_OF_DELAY = 1500;

    /**
     * After sortChildren the draw order from back to front is: main background 2, clouds 4, logo
     * 6, small balloons 9, big balloons 10, green background 12, friends 15, then bush and fence
     * 65 on top.
     */
    private static final int FLEXY_MIND_LOGO_Z_INDEX = 6;
    private static final int CLOUD_Z_INDEX = 4;
    private static final int FRIENDS_Z_INDEX = 15;
    private static final int BIG_BALLOON_Z_INDEX = 10;
    private static final int SMALL_BALLOON_Z_INDEX = 9;
    private static final int MAIN_BACK_Z_INDEX = 2;
    private static final int GREEN_BACK_Z_INDEX = FRIENDS_Z_INDEX - 3;
    private static final int BUSH_Z_INDEX = 65;
    private static final int FENCE_Z_INDEX = BUSH_Z_INDEX;

    /**
     * All durations are in seconds. MOVE_DURATION is shared by the background slides, the cloud
     * slides and the logo fade, and the clouds wait MOVE_DURATION - 0.5 = 2.0 s before moving.
     */
    private static final float MOVE_DURATION = 2.5f;
    private static final float FRIENDS_MOVE_DURATION = 2.1f;
    /**
     * The logo stays hidden for 4.5 s and then fades in over MOVE_DURATION, so it is fully opaque
     * at 7.0 s.
     */
    private static final float LOGO_VISIBLE_DELAY = 4.5f;
    private static final float DELAY_BEFORE_MOVE_DURATION = 2.5f;
    private static final float SMALL_BALLOON_ALPHA = 0.8f;

    /**
     * Each list holds four balloons in shuffled order, so a balloon's list position is not its
     * index.
     */
    private final List<Balloon> bigBalloons;
    private final List<Balloon> smallBalloons;
    /**
     * The entries are: [0] the scale step, [1] the pause after it, and [2] the slide time used
     * only by the bush and fence. The friends sprite uses [0] and [1] but has its own slide time.
     */
    private static final float[] SIDE_ELEMENT_DURATIONS = {1f, 0.9f, 1.8f};

    public FinalComicsScene(SpriteFactory spriteFactory) {
        super(spriteFactory);

        // The background is built before the balloon lists exist. This works because its delay
        // callback reads bigBalloons and smallBalloons only during a later scene update, after the
        // constructor has assigned both.
        createBackground(spriteFactory);
        createHappyFriends(spriteFactory);
        createBush(spriteFactory);
        createFence(spriteFactory);
        createZalnoLixLogo(spriteFactory);
        bigBalloons = initializeBalloons(spriteFactory, true);
        smallBalloons = initializeBalloons(spriteFactory, false);

        setTag(Graphics.FINAL_COMICS_SCENE);

        registerTouchArea(this);
        // Z-indices are set before each sprite is attached, so this sort is what applies the draw
        // order.
        sortChildren();
    }

    private void createZalnoLixLogo(SpriteFactory spriteFactory) {
        final RecyclableAdapter<HSprite> logo = spriteFactory.createSprite(R.string.FINAL_COMICS_FLEXY_MIND_LOGO);
        logo.setScale(FinalComicsLayout.FLEXY_MIND_LOGO_SCALE);
        logo.setZIndex(FLEXY_MIND_LOGO_Z_INDEX);
        logo.setPosition(FinalComicsLayout.FLEXY_MIND_LOGO_POSITION);
        // With visibility off and alpha 0 the logo shows nothing during the delay; the delay
        // callback makes it visible and the AlphaModifier then fades it from 0 to 1.
        logo.setVisible(false);
        logo.setAlpha(0f);
        logo.registerEntityModifier(
                new SequenceEntityModifier(
                        new DelayModifier(LOGO_VISIBLE_DELAY) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                super.onModifierFinished(pItem);
                                logo.setVisible(true);
                            }
                        },
                        new AlphaModifier(MOVE_DURATION, 0, 1, EaseLinear.getInstance())
                )
        );
        attachChild(logo);
    }


    /**
     * Gives the same listener to all eight balloon buttons, four big and four small.
     */
    public void setListeners(Events listener) {
        for (Balloon balloon : bigBalloons) {
            balloon.setListener(listener);
        }

        for (Balloon balloon : smallBalloons) {
            balloon.setListener(listener);
        }
    }

    private void createBush(SpriteFactory spriteFactory) {
        RecyclableAdapter<HSprite> bush = spriteFactory.createSprite(R.string.BUSH);
        // Gravity and the scale centre must be set before getSideElementAnimation runs, because it
        // reads the current Y and scale centre when it builds the modifier.
        ScreenManager.setEntityGravity(bush.get(), ScreenManager.Gravity.BOTTOM_LEFT);
        bush.setZIndex(BUSH_Z_INDEX);
        bush.setTag(FinalComicsLayout.BUSH_TAG);
        bush.setScaleCenter(0, 0);
        bush.registerEntityModifier(getSideElementAnimation(bush));
        attachChild(bush);
    }

    private void createFence(SpriteFactory spriteFactory) {
        RecyclableAdapter<HSprite> fence = spriteFactory.createSprite(R.string.FINAL_COMICS_FENCE);
        // The fence is placed at the right screen edge before its animation is built, because that
        // animation starts from the Y it reads here.
        fence.setPosition(FinalComicsLayout.SCREEN_WIDTH , fence.getHeight() * 0.5f);
        fence.setZIndex(FENCE_Z_INDEX);
        fence.setTag(58);
        fence.setScaleCenter(1.f, 0.f);
        fence.registerEntityModifier(getSideElementAnimation(fence));
        attachChild(fence);
    }

    /**
     * Scales from 1.0 down to 0.73 over 1 s, waits 0.9 s, then eases in over 1.8 s to y = -1.5 ×
     * height.
     */
    private SequenceEntityModifier getSideElementAnimation(RecyclableAdapter<HSprite> element) {
        return getScaleMoveDownAnimation(element, 1.0f, 0.73f, -1.5f, SIDE_ELEMENT_DURATIONS[2]);
    }

    private void createBackground(SpriteFactory spriteFactory) {
        RecyclableAdapter<HSprite> mainRecyclableBack = spriteFactory.createSprite(R.string.FINAL_COMICS_MAIN_BACKGROUND);
        // The Y scale is applied before getHeight is read for the start position and the target.
        // The sprite starts at 1.6 × height and, after a 2.5 s wait, eases over 2.5 s to 0.2 ×
        // height × MAIN_BACK_SCALE.
        mainRecyclableBack.get().setScaleY(FinalComicsLayout.MAIN_BACK_SCALE);
        mainRecyclableBack.setWidth(Properties.getScreenWidth());
        mainRecyclableBack.setPosition(FinalComicsLayout.SCREEN_WIDTH * 0.5f, mainRecyclableBack.getHeight() * 1.6f);
        mainRecyclableBack.setZIndex(MAIN_BACK_Z_INDEX);
        mainRecyclableBack.setTag(FinalComicsLayout.MAIN_BACK_TAG);
        mainRecyclableBack.registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(DELAY_BEFORE_MOVE_DURATION),
                new MoveYModifier(MOVE_DURATION, mainRecyclableBack.getY(), mainRecyclableBack.getHeight() * 0.2f * FinalComicsLayout.MAIN_BACK_SCALE, EaseCubicInOut.getInstance())
        ));

        RecyclableAdapter<HSprite> greenRecyclableBack = spriteFactory.createSprite(R.string.FINAL_COMICS_GREEN_BACKGROUND);
        greenRecyclableBack.setWidth(Properties.getScreenWidth());
        // Starts at half its height, and after the 2.5 s wait slides to -0.3 × height.
        greenRecyclableBack.setPosition(FinalComicsLayout.SCREEN_WIDTH * 0.5f, greenRecyclableBack.getHeight() * 0.5f);
        greenRecyclableBack.setZIndex(GREEN_BACK_Z_INDEX);
        greenRecyclableBack.setTag(FinalComicsLayout.GREEN_BACK_TAG);

        greenRecyclableBack.registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(DELAY_BEFORE_MOVE_DURATION) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        // This callback fires once per scene, when the delay ends. After that each
                        // balloon requeues itself.
                        for (Balloon balloon : bigBalloons) {
                            runBalloon(balloon);
                        }
                        for (Balloon balloon : smallBalloons) {
                            runBalloon(balloon);
                        }
                    }
                },
                new MoveYModifier(MOVE_DURATION, greenRecyclableBack.getY(), -greenRecyclableBack.getHeight() * 0.3f, EaseCubicInOut.getInstance())
        ));

        RecyclableAdapter<HSprite> cloudLeftRecyclable = spriteFactory.createSprite(R.string.FINAL_COMICS_CLOUDS_LEFT);
        // Both clouds start at the top edge and, through getCloudAnimation, slide down to half
        // their own height.
        cloudLeftRecyclable.setPosition(FinalComicsLayout.SCREEN_WIDTH * 0.05f, FinalComicsLayout.SCREEN_HEIGHT);
        cloudLeftRecyclable.setZIndex(CLOUD_Z_INDEX);
        cloudLeftRecyclable.registerEntityModifier(getCloudAnimation(cloudLeftRecyclable));

        RecyclableAdapter<HSprite> cloudRightRecyclable = spriteFactory.createSprite(R.string.FINAL_COMICS_CLOUDS_RIGHT);
        cloudRightRecyclable.setPosition(FinalComicsLayout.SCREEN_WIDTH, FinalComicsLayout.SCREEN_HEIGHT);
        cloudRightRecyclable.setZIndex(CLOUD_Z_INDEX);
        cloudRightRecyclable.registerEntityModifier(getCloudAnimation(cloudRightRecyclable));

        attachChild(mainRecyclableBack);
        attachChild(greenRecyclableBack);
        attachChild(cloudLeftRecyclable);
        attachChild(cloudRightRecyclable);
    }

    /**
     * Attaches the wrapped entity and marks the adapter for recycling on unload. The Balloon code
     * calls this only when its sprite has no parent, so each balloon and burst sprite is attached
     * and marked once.
     */
    private void attachChild(RecyclableAdapter recyclable) {
        attachChild(recyclable.get());
        markToRecycleWhenUnload(recyclable);
    }

    private void createHappyFriends(SpriteFactory spriteFactory)  {
        RecyclableAdapter<HSprite> happyFriendsRecyclable = spriteFactory.createSprite(R.string.FINAL_COMICS_HAPPY_FRIENDS);
        happyFriendsRecyclable.setPosition(FinalComicsLayout.FRIENDS_POSITION);
        happyFriendsRecyclable.setScale(FinalComicsLayout.FRIENDS_INITIAL_SCALE);
        happyFriendsRecyclable.setZIndex(FRIENDS_Z_INDEX);
        happyFriendsRecyclable.setTag(FinalComicsLayout.FRIENDS_TAG);
        // Grows from FRIENDS_INITIAL_SCALE to 1.0 over 1 s, pauses 0.9 s, then eases over 2.1 s to
        // y = -0.5 × height.
        SequenceEntityModifier animation = getScaleMoveDownAnimation(happyFriendsRecyclable, FinalComicsLayout.FRIENDS_INITIAL_SCALE, 1.0f, -0.5f, FRIENDS_MOVE_DURATION);
        happyFriendsRecyclable.registerEntityModifier(animation);
        attachChild(happyFriendsRecyclable);
    }

    /**
     * The start Y and scale centre are captured when this is called, so the element must already
     * be positioned. Total run time is 1 + 0.9 + moveDuration seconds.
     */
    private SequenceEntityModifier getScaleMoveDownAnimation(RecyclableAdapter<HSprite> element,
                                                             float minScale, float maxScale, float toYFactor,
                                                             float moveDuration) {
        return new SequenceEntityModifier(
                new ScaleAtModifier(SIDE_ELEMENT_DURATIONS[0], minScale, maxScale,
                        element.get().getScaleCenterX(), element.get().getScaleCenterY(),
                        EaseLinear.getInstance()),
                new DelayModifier(SIDE_ELEMENT_DURATIONS[1]),
                new MoveYModifier(moveDuration, element.getY(), element.getHeight()* toYFactor, EaseCubicIn.getInstance())
        );
    }

    private SequenceEntityModifier getCloudAnimation(RecyclableAdapter<HSprite> cloud) {
        return new SequenceEntityModifier(
                new DelayModifier(MOVE_DURATION - 0.5f),
                new MoveYModifier(MOVE_DURATION, cloud.getY(), cloud.getHeight() * 0.5f, EaseCubicInOut.getInstance())
        );
    }

    /**
     * Index i is the position in the texture array, 0 to 3. It is stored as the button's user data
     * and used both as the id in the burst methods and as the delay multiplier in runBalloon. The
     * shuffle changes only list order, not indices.
     */
    private List<Balloon> initializeBalloons(SpriteFactory spriteFactory, boolean isBig) {
        final List<Balloon> balloons = new ArrayList<>();
        int[] balloonTextures;
        if (isBig) {
            balloonTextures = new int[]{R.string.FINAL_COMICS_BLUE_BUBBLE, R.string.FINAL_COMICS_GREEN_BUBBLE,
                    R.string.FINAL_COMICS_ORANGE_BUBBLE, R.string.FINAL_COMICS_VIOLET_BUBBLE};
        } else {
            balloonTextures = new int[]{R.string.FINAL_COMICS_BLUE_BUBBLE_SMALL, R.string.FINAL_COMICS_GREEN_BUBBLE_SMALL,
                    R.string.FINAL_COMICS_ORANGE_BUBBLE_SMALL, R.string.FINAL_COMICS_VIOLET_BUBBLE_SMALL};
        }
        for (int i = 0; i < balloonTextures.length; i++) {
            final int texture = balloonTextures[i];
            balloons.add(new Balloon(spriteFactory, texture, i, isBig));
        }
        Collections.shuffle(balloons);
        return balloons;
    }

    private void runBalloon(final Balloon balloon) {
        // The delay is drawn once per run: 200 to 1699 ms. A balloon with index i starts after (i
        // + 1) times that delay, so with delay 500 ms index 0 starts at 500 ms and index 3 at 2000
        // ms. The wait is a modifier on this scene, so balloon.run() executes on the update thread
        // and the waits end with the scene.
        final long delay = new Random(System.currentTimeMillis()).nextInt((int) INTERVAL_OF_DELAY) + MIN_DELAY;
        final int balloonNumber = balloon.getIndex() + 1;
        registerEntityModifier(new DelayModifier(balloonNumber * delay / 1000f) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                balloon.run();
            }
        });
    }

    /**
     * Indices 0 to 3 are unique within a list, so at most one balloon bursts, and an unknown id
     * does nothing.
     */
    public void burstBigBalloon(int id) {
        for (Balloon balloon : bigBalloons) {
            if (balloon.getIndex() == id) {
                balloon.burst();
            }
        }
    }

    public void burstSmallBalloon(int id) {
        for (Balloon balloon : smallBalloons) {
            if (balloon.getIndex() == id) {
                balloon.burst();
            }
        }
    }

    /**
     * Pairs a tappable balloon button with a burst sprite at the same z-index. Each cycle either
     * floats the balloon up and requeues it, or bursts it and requeues it.
     */
    private class Balloon
    {

        /**
         * This shadows the outer MOVE_DURATION, so a balloon rises for 3.5 s.
         */
        private static final float MOVE_DURATION = 3.5f;
        private static final float BURST_DURATION = 0.05f;
        private static final float DEFAULT_SCALE = 1.f;
        private static final float TO_SCALE = 1.4f;
        private final RecyclableAdapter<ButtonSprite> balloon;
        private final RecyclableAdapter<HSprite> burst;
        private final PointF defaultPosition;
        private final boolean isBig;

        private Balloon(SpriteFactory spriteFactory, int texture, int id, boolean isBigBalloon) {
            balloon = spriteFactory.createButtonSprite(texture);
            isBig = isBigBalloon;
            // The id must be stored before anything calls getIndex, which unboxes it.
            balloon.get().setUserData(id);
            burst = spriteFactory.createSprite(R.string.FINAL_COMICS_BURST);
            // The X position is random, and the Y is half a height below the bottom edge, so the
            // balloon starts fully off screen. The burst sprite is attached only at the first
            // burst.
            defaultPosition = new PointF(getPositionX(), - balloon.getHeight() * 0.5f);
            setProperties();
        }

        private MoveYModifier getMoveYModifier() {
            // Each run takes a fresh random X but keeps the fixed starting Y. The balloon rises
            // from fully below the screen to fully above it, then requeues.
            balloon.setPosition(getPositionX(), defaultPosition.y);
            return new MoveYModifier(MOVE_DURATION, defaultPosition.y, FinalComicsLayout.SCREEN_HEIGHT + balloon.getHeight() * 0.5f, EaseLinear.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    runBalloon();
                }
            };
        }

        private void setProperties() {
            final int zIndex = isBig ? BIG_BALLOON_Z_INDEX : SMALL_BALLOON_Z_INDEX;
            final int tag = isBig ? Events.BIG_BALLOON : Events.SMALL_BALLOON;
            balloon.setTag(tag);

            balloon.setZIndex(zIndex);
            burst.setZIndex(zIndex);
            if (!isBig) {
                balloon.setAlpha(SMALL_BALLOON_ALPHA);
            }
            setDefaultPosition();
            // The button is registered as a touch area here, at construction, but is attached only
            // at its first run.
            registerTouchArea(balloon.get());
        }

        private void setDefaultPosition() {
            balloon.setPosition(defaultPosition);
        }

        /**
         * For example, a width of 100 on an 800-wide screen gives rightEdge 700 and nextInt values
         * 0 to 699, so the centre falls between 50 and 749 and the balloon stays inside the
         * screen. nextInt throws IllegalArgumentException if (int) rightEdge is not positive.
         */
        private float getPositionX() {
            final float rightEdge = FinalComicsLayout.SCREEN_WIDTH - balloon.getWidth();
            final Random random = new Random(System.currentTimeMillis());
            return balloon.getWidth() * 0.5f + random.nextInt((int) rightEdge);
        }

        private void setListener(Events listener) {
            balloon.get().setOnClickListener(listener);
        }

        private void run() {
            // Clearing both sprites' modifiers stops a pending move or burst step from firing
            // after this restart.
            balloon.get().clearEntityModifiers();
            burst.get().clearEntityModifiers();
            burst.setVisible(false);
            balloon.setVisible(true);
            // The first run attaches the balloon and re-sorts the draw order; later runs only
            // reset its position.
            if (balloon.get().hasParent()) {
                setDefaultPosition();
            } else {
                attachChild(balloon);
                sortChildren();
            }
            balloon.registerEntityModifier(getMoveYModifier());
        }

        private void burst() {
            // Removing the rising modifier keeps it from requeuing the balloon, because the burst
            // path requeues it instead.
            balloon.get().clearEntityModifiers();
            // Scales the balloon from 1.0 to 1.4 over 0.05 s about its centre. It then hides the
            // balloon, shows the burst sprite at the balloon's spot for 0.1 s, restores the scale
            // and requeues.
            balloon.registerEntityModifier(new ScaleAtModifier(BURST_DURATION, DEFAULT_SCALE, TO_SCALE, 0.5f, 0.5f, EaseLinear.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    balloon.setVisible(false);
                    burst.setPosition(balloon.getX(), balloon.getY());
                    if (!burst.get().hasParent()) {
                        attachChild(burst);
                        sortChildren();
                    }
                    burst.setVisible(true);
                    burst.registerEntityModifier(new DelayModifier(0.1f) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            burst.setVisible(false);
                            balloon.setScale(DEFAULT_SCALE);
                            runBalloon();
                        }
                    });
                }
            });
        }

        // The balloon lists are shuffled, so the balloon is restarted directly rather than looked up by its index
        private void runBalloon() {
            FinalComicsScene.this.runBalloon(this);
        }

        public int getIndex() {
            return (Integer) balloon.get().getUserData();
        }
    }
}
