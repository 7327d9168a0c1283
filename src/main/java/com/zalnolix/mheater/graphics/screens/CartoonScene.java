/*
 * Plays a timed, fully scripted cartoon on a full-screen background and then notifies a listener.
 * The constructor builds the background and at once schedules the whole timeline: a sequence of
 * five delays, each of which clears the current thought bubbles, grows a new chain of small,
 * medium and large bubbles on the left or right, and then fills the large bubble with a picture. A
 * separate 15.5 s delay runs in parallel and fires the end listener. Bubbles are children of the
 * background and are found again by tag, so the tag constants and the detach-then-show order tie
 * the steps together.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.BaseScene;
import com.zalnolix.mheater.graphics.screens.base.Unloadable;
import com.zalnolix.mheater.graphics.screens.layout.CartoonSceneLayout;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseQuintIn;

public class CartoonScene extends BaseScene implements Unloadable {

    /**
     * Tags put on the three bubble sprites so that detachBubbles can find them on the background
     * at the next step.
     */
    private static final int SMALL_BUBBLE = 12;
    private static final int MEDIUM_BUBBLE = 11;
    private static final int LARGE_BUBBLE = 10;

    /**
     * These delays are relative because the sequence runs them back to back, so bubbles start at
     * 0.1, 2.1, 4.1, 10.0 and 12.0 s after the scene starts updating.
     */
    private static final float FIRST_BUBBLE_DELAY = 0.1f;
    private static final float SECOND_BUBBLE_DELAY = 2;
    private static final float THIRD_BUBBLE_DELAY = 2;
    private static final float FOURTH_BUBBLE_DELAY = 5.9f;
    private static final float FIFTH_BUBBLE_DELAY = 2;
    /**
     * Counted from the same start as the bubble sequence but independently of it; with the delays
     * above, the last bubble starts 3.5 s before the end fires.
     */
    private static final float CARTOON_DURATION = 15.5f;

    /**
     * Used for each of the three bubble grow steps and for the shrink in scaleDownBubble, so a
     * bubble chain takes 0.9 s before it is filled.
     */
    private static final float APPEAR_DURATION = 0.3f;
    /**
     * Step length of the picture animations inside the large bubble; a third of it (about 0.23 s)
     * is also used for the item fade-out and for the pause before the last recipe item appears.
     */
    private static final float MODIFICATION_DURATION = 0.7f;

    /**
     * Horizontal distance, in the parent's coordinates, that a fading recipe item slides;
     * getItemDisappearance multiplies it by -1, 1 or 0.
     */
    private static final float ITEM_SHIFT = 50;
    private static final float ITEM_SCALE = 0.3f;
    /**
     * Applied before filling, so the bounce in fillBubble runs from 0.8 of it (0.4) back up to
     * 0.5.
     */
    private static final float KOLOBOK_SCALE = 0.5f;

    private final SpriteFactory spriteFactory;
    /**
     * Parent of all bubbles; detachBubbles and createBubble rely on bubbles being its children
     * rather than the scene's.
     */
    private final RecyclableAdapter<HSprite> background;

    /**
     * Called when the 15.5 s delay finishes; it is dereferenced directly, so it has to be set
     * before that time.
     */
    private IOnCartoonEndListener listener = null;

    public interface IOnCartoonEndListener {
        void onCartoonEndListener();
    }

    public void setOnCartoonEndListener(IOnCartoonEndListener listener) {
        this.listener = listener;
    }

    /**
     * playCartoon runs here, so the timeline is registered as soon as the scene is constructed and
     * starts counting when the engine first updates the scene.
     */
    public CartoonScene(SpriteFactory spriteFactory) {
        super(spriteFactory);
        this.spriteFactory = spriteFactory;

        setTag(Graphics.CARTOON_SCENE);

        background = getSceneBackground();
        playCartoon();
    }

    /**
     * Stretches the background to the screen, centers it, and attaches it directly to the scene.
     */
    private RecyclableAdapter<HSprite> getSceneBackground() {
        RecyclableAdapter<HSprite> background = spriteFactory.createSprite(R.string.CARTOON_BACKGROUND);
        background.get().setZIndex(CartoonSceneLayout.BACKGROUND_Z_INDEX);

        ScreenManager.setFullScreenSize(background.get());
        ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);

        attachChild(background.get());
        return background;
    }

    /**
     * All attachment sprites are created up front and captured by the delay callbacks, which later
     * attach them to whichever bubble is showing.
     */
    private void playCartoon() {
        DefaultBubbleAttachment kolobok = new DefaultBubbleAttachment(
                spriteFactory.createSprite(R.string.KOLOBOK_HAPPY)
        );
        kolobok.get().setScale(KOLOBOK_SCALE);

        DefaultBubbleAttachment question = new DefaultBubbleAttachment(
                spriteFactory.createSprite(R.string.QUESTION)
        );

        RecipeBubbleAttachment recipe = new RecipeBubbleAttachment(
                spriteFactory.createSprite(R.string.INGREDIENT_FLOUR),
                spriteFactory.createSprite(R.string.INGREDIENT_MILK),
                spriteFactory.createSprite(R.string.INGREDIENT_EGG),
                spriteFactory.createSprite(R.string.KOLOBOK_HAPPY)
        );
        // The fourth recipe item gets the same base scale as the standalone figure, so its final
        // bounce ends at the same size.
        recipe.fourthAttachment.setScale(KOLOBOK_SCALE);

        DefaultBubbleAttachment exclamation = new DefaultBubbleAttachment(
                spriteFactory.createSprite(R.string.EXCLAMATION)
        );

        DefaultBubbleAttachment stove = new DefaultBubbleAttachment(
                spriteFactory.createSprite(R.string.STOVE)
        );

        // Each element waits its delay and then swaps the bubbles in its finish callback; isLeft
        // sets the sides to left, right, left, right, right.
        registerEntityModifier(
                new SequenceEntityModifier(
                        getBubbleAppearance(FIRST_BUBBLE_DELAY, true, kolobok),
                        getBubbleAppearance(SECOND_BUBBLE_DELAY, false, question),
                        getBubbleAppearance(THIRD_BUBBLE_DELAY, true, recipe),
                        getBubbleAppearance(FOURTH_BUBBLE_DELAY, false, exclamation),
                        getBubbleAppearance(FIFTH_BUBBLE_DELAY, false, stove)
                )
        );

        // Registered alongside the sequence rather than appended to it, so changing
        // CARTOON_DURATION does not shift the bubbles and changing the bubble delays does not move
        // the end.
        registerEntityModifier(new DelayModifier(CARTOON_DURATION) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                listener.onCartoonEndListener();
            }
        });
    }

    /**
     * The work happens in onModifierFinished, so the bubbles change exactly when the delay
     * elapses; isLeft and attachment are captured for each step.
     */
    private DelayModifier getBubbleAppearance(float delay,
                                              final boolean isLeft,
                                              final BubbleAttachment attachment) {
        return new DelayModifier(delay) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // Must run before showBubbles, because the tag lookups would otherwise also match
                // the new bubbles, which reuse the same tags.
                detachBubbles();
                showBubbles(isLeft, attachment);
            }
        };
    }

    /**
     * Each tag is looked up on the background; at the first step no bubbles exist yet, so the null
     * checks skip everything.
     */
    private void detachBubbles() {
        final IEntity smallBubble = background.get().getChildByTag(SMALL_BUBBLE);
        if (smallBubble != null) {
            smallBubble.registerEntityModifier(scaleDownBubble(smallBubble));
        }

        final IEntity mediumBubble = background.get().getChildByTag(MEDIUM_BUBBLE);
        if (mediumBubble != null) {
            mediumBubble.registerEntityModifier(scaleDownBubble(mediumBubble));
        }

        final IEntity largeBubble = background.get().getChildByTag(LARGE_BUBBLE);
        if (largeBubble != null) {
            largeBubble.registerEntityModifier(scaleDownBubble(largeBubble));
        }
    }

    /**
     * Shrinks from the bubble's current scale to zero over APPEAR_DURATION and then detaches the
     * bubble's children, which removes its picture; the bubble sprite itself stays attached to the
     * background at zero scale.
     */
    private ScaleModifier scaleDownBubble(final IEntity bubble) {
        return new ScaleModifier(APPEAR_DURATION,
                bubble.getScaleX(), 0,
                bubble.getScaleY(), 0) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                bubble.detachChildren();
            }
        };
    }

    /**
     * Starts at scale zero so nothing is visible until showBubbles grows it;
     * markToRecycleWhenUnload hands the sprite to the scene's unload handling.
     */
    private RecyclableAdapter<HSprite> createBubble(float x, float y) {
        RecyclableAdapter<HSprite> bubble = spriteFactory.createSprite(R.string.BUBBLE);
        bubble.get().setPosition(x, y);
        bubble.get().setScale(0);
        markToRecycleWhenUnload(bubble);

        background.get().attachChild(bubble.get());

        return bubble;
    }

    /**
     * Coordinates come from CartoonSceneLayout, one set for each side, and are in the background's
     * local space because createBubble attaches to the background.
     */
    private void showBubbles(boolean isLeft, final BubbleAttachment attachment) {
        final float largeBubbleX = isLeft ? CartoonSceneLayout.LEFT_LARGE_BUBBLE_X
                : CartoonSceneLayout.RIGHT_LARGE_BUBBLE_X;

        final float largeBubbleY = isLeft ? CartoonSceneLayout.LEFT_LARGE_BUBBLE_Y
                : CartoonSceneLayout.RIGHT_LARGE_BUBBLE_Y;

        final float mediumBubbleX = isLeft ? CartoonSceneLayout.LEFT_MEDIUM_BUBBLE_X
                : CartoonSceneLayout.RIGHT_MEDIUM_BUBBLE_X;

        final float mediumBubbleY = isLeft ? CartoonSceneLayout.LEFT_MEDIUM_BUBBLE_Y
                : CartoonSceneLayout.RIGHT_MEDIUM_BUBBLE_Y;

        final float smallBubbleX = isLeft ? CartoonSceneLayout.LEFT_SMALL_BUBBLE_X
                : CartoonSceneLayout.RIGHT_SMALL_BUBBLE_X;

        final float smallBubbleY = isLeft ? CartoonSceneLayout.LEFT_SMALL_BUBBLE_Y
                : CartoonSceneLayout.RIGHT_SMALL_BUBBLE_Y;

        final RecyclableAdapter<HSprite> largeBubble = createBubble(
                largeBubbleX,
                largeBubbleY
        );
        largeBubble.get().setTag(LARGE_BUBBLE);
        largeBubble.get().setZIndex(CartoonSceneLayout.LARGE_BUBBLE_Z_INDEX);

        final RecyclableAdapter<HSprite> mediumBubble = createBubble(
                mediumBubbleX,
                mediumBubbleY
        );
        mediumBubble.get().setTag(MEDIUM_BUBBLE);
        mediumBubble.get().setZIndex(CartoonSceneLayout.MEDIUM_BUBBLE_Z_INDEX);

        final RecyclableAdapter<HSprite> smallBubble = createBubble(
                smallBubbleX,
                smallBubbleY
        );
        smallBubble.get().setTag(SMALL_BUBBLE);
        smallBubble.get().setZIndex(CartoonSceneLayout.SMALL_BUBBLE_Z_INDEX);

        // Z-indexes only take effect after sorting, which puts the new bubbles into the layout's
        // drawing order among the background's children.
        background.get().sortChildren();

        // Bubbles grow one after another, each starting in the previous one's finish callback:
        // small, then medium, then large, each fading in and scaling up from zero over 0.3 s.
        smallBubble.get().registerEntityModifier(
                new ParallelEntityModifier(
                        new FadeInModifier(APPEAR_DURATION),
                        new ScaleModifier(
                                APPEAR_DURATION,
                                0,
                                CartoonSceneLayout.SMALL_BUBBLE_X_SCALE,
                                0,
                                CartoonSceneLayout.SMALL_BUBBLE_Y_SCALE
                        )
                ) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);

                        mediumBubble.get().registerEntityModifier(
                                new ParallelEntityModifier(
                                        new FadeInModifier(APPEAR_DURATION),
                                        new ScaleModifier(
                                                APPEAR_DURATION,
                                                0,
                                                CartoonSceneLayout.MEDIUM_BUBBLE_X_SCALE,
                                                0,
                                                CartoonSceneLayout.MEDIUM_BUBBLE_Y_SCALE
                                        )
                                ) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        super.onModifierFinished(pItem);

                                        // The large bubble scales uniformly to 1, while the other
                                        // two use separate X and Y scales from the layout; the
                                        // picture is added only when this last step finishes.
                                        largeBubble.get().registerEntityModifier(
                                                new ParallelEntityModifier(
                                                        new FadeInModifier(APPEAR_DURATION),
                                                        new ScaleModifier(
                                                                APPEAR_DURATION,
                                                                0,
                                                                1
                                                        )
                                                ) {
                                                    @Override
                                                    protected void onModifierFinished(IEntity pItem) {
                                                        super.onModifierFinished(pItem);
                                                        fillBubble(largeBubble, attachment);
                                                    }
                                                }
                                        );
                                    }
                                }
                        );
                    }
                }
        );
    }

    /**
     * Dispatches on the attachment's class; a plain BubbleAttachment matches neither branch and
     * leaves the bubble empty.
     */
    private void fillBubble(RecyclableAdapter<HSprite> bubble, BubbleAttachment attachment) {
        if (attachment instanceof DefaultBubbleAttachment) {
            DefaultBubbleAttachment defaultAttachment = (DefaultBubbleAttachment) attachment;
            defaultAttachment.attach(bubble);
        } else if (attachment instanceof RecipeBubbleAttachment) {
            final RecipeBubbleAttachment recipe = (RecipeBubbleAttachment) attachment;

            // All four items are attached hidden at the bubble center, and each is shown only when
            // its own animation step starts.
            recipe.attachRecipe(bubble);

            recipe.firstAttachment.setVisible(true);
            // The first item slides to 1.7 times its x while shrinking from 1 to 0.3; with the
            // bubble center at x = 100 it ends at 170.
            recipe.firstAttachment.registerEntityModifier(
                    new ParallelEntityModifier(
                            new MoveXModifier(
                                    MODIFICATION_DURATION,
                                    recipe.firstAttachment.getX(),
                                    recipe.firstAttachment.getX() * 1.7f
                            ),
                            new ScaleModifier(MODIFICATION_DURATION, 1, ITEM_SCALE)
                    ) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);

                            recipe.secondAttachment.setVisible(true);
                            // The second item slides to 0.3 times its x, so from a center of 100
                            // it ends at 30, on the opposite side from the first.
                            recipe.secondAttachment.registerEntityModifier(
                                    new ParallelEntityModifier(
                                            new MoveXModifier(
                                                    MODIFICATION_DURATION,
                                                    recipe.secondAttachment.getX(),
                                                    recipe.secondAttachment.getX() * 0.3f
                                            ),
                                            new ScaleModifier(MODIFICATION_DURATION, 1, ITEM_SCALE)
                                    ) {
                                        @Override
                                        protected void onModifierFinished(IEntity pItem) {
                                            super.onModifierFinished(pItem);

                                            recipe.thirdAttachment.setVisible(true);
                                            // The third item stays at the center and only shrinks,
                                            // leaving the three items spread across the bubble.
                                            recipe.thirdAttachment.registerEntityModifier(
                                                    new ScaleModifier(MODIFICATION_DURATION, 1, ITEM_SCALE) {
                                                        @Override
                                                        protected void onModifierFinished(IEntity pItem) {
                                                            super.onModifierFinished(pItem);

                                                            // The DelayModifier on the fourth item serves only
                                                            // as a 0.7 s pause after the third item settles.
                                                            recipe.fourthAttachment.registerEntityModifier(new DelayModifier(MODIFICATION_DURATION) {
                                                                @Override
                                                                protected void onModifierFinished(IEntity pItem) {
                                                                    super.onModifierFinished(pItem);

                                                                    // The items slide as they fade: the first by -50,
                                                                    // the second by +50 and the third not at all.
                                                                    recipe.firstAttachment.registerEntityModifier(
                                                                            getItemDisappearance(recipe.firstAttachment, -1)
                                                                    );

                                                                    recipe.secondAttachment.registerEntityModifier(
                                                                            getItemDisappearance(recipe.secondAttachment, 1)
                                                                    );

                                                                    recipe.thirdAttachment.registerEntityModifier(
                                                                            getItemDisappearance(recipe.thirdAttachment, 0)
                                                                    );

                                                                    // Registered on the scene; after about 0.23 s, the
                                                                    // same length as the fade-outs, the fourth item is
                                                                    // revealed.
                                                                    registerEntityModifier(new DelayModifier(MODIFICATION_DURATION * 1 / 3f) {
                                                                        @Override
                                                                        protected void onModifierFinished(IEntity pItem) {
                                                                            super.onModifierFinished(pItem);
                                                                            recipe.fourthAttachment.setVisible(true);
                                                                            // Bounces from 0.8 of its current scale to
                                                                            // KOLOBOK_SCALE, which is 0.4 to 0.5 given the scale
                                                                            // set in playCartoon.
                                                                            recipe.fourthAttachment.registerEntityModifier(
                                                                                    new ScaleModifier(
                                                                                            MODIFICATION_DURATION,
                                                                                            recipe.fourthAttachment.getScaleX() * 0.8f,
                                                                                            KOLOBOK_SCALE,
                                                                                            EaseBounceOut.getInstance()
                                                                                    )
                                                                            );
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                    }
                                            );
                                        }
                                    }
                            );
                        }
                    }
            );
        }
    }

    /**
     * The fade lasts a third of the move and is eased in, so the item is gone at about 0.23 s
     * while the move runs on to 0.7 s; the item is hidden only when both have ended.
     */
    private ParallelEntityModifier getItemDisappearance(final HSprite item,
                                                        float factor) {
        return new ParallelEntityModifier(
                new FadeOutModifier(MODIFICATION_DURATION * 1 / 3f, EaseQuintIn.getInstance()),
                new MoveByModifier(MODIFICATION_DURATION, ITEM_SHIFT * factor, 0)
        ) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                item.setVisible(false);
            }
        };
    }

    /**
     * Common type for what a bubble can hold; it has no members, and fillBubble tells the kinds
     * apart with instanceof.
     */
    private static class BubbleAttachment {

    }

    /**
     * Holds one sprite that is shown at once when attached; only the sprite is kept, not its
     * RecyclableAdapter.
     */
    private class DefaultBubbleAttachment extends BubbleAttachment {
        private HSprite attachment;

        private DefaultBubbleAttachment(RecyclableAdapter<HSprite> attachment) {
            super();
            this.attachment = attachment.get();
        }

        private HSprite get() {
            return attachment;
        }

        /**
         * Centers the sprite in the bubble one z-level above it and bounces it from 0.8 of its
         * current scale back to that scale: with KOLOBOK_SCALE that is 0.4 to 0.5, and for scale 1
         * it is 0.8 to 1.
         */
        private void attach(RecyclableAdapter<HSprite> bubble) {
            attachment.setPosition(bubble.get().getLocalCenterX(), bubble.get().getLocalCenterY());
            attachment.setZIndex(bubble.get().getZIndex() + 1);
            bubble.get().attachChild(attachment);

            attachment.registerEntityModifier(
                    new ScaleModifier(
                            MODIFICATION_DURATION,
                            attachment.getScaleX() * 0.8f,
                            attachment.getScaleX(),
                            EaseBounceOut.getInstance()
                    )
            );
        }
    }

    /**
     * Holds four sprites that fillBubble reveals in order; the first three fade away before the
     * fourth appears.
     */
    private class RecipeBubbleAttachment extends BubbleAttachment {
        private HSprite firstAttachment;
        private HSprite secondAttachment;
        private HSprite thirdAttachment;
        private HSprite fourthAttachment;

        private RecipeBubbleAttachment(RecyclableAdapter<HSprite> firstAttachment,
                                       RecyclableAdapter<HSprite> secondAttachment,
                                       RecyclableAdapter<HSprite> thirdAttachment,
                                       RecyclableAdapter<HSprite> fourthAttachment) {
            super();

            this.firstAttachment = firstAttachment.get();
            this.secondAttachment = secondAttachment.get();
            this.thirdAttachment = thirdAttachment.get();
            this.fourthAttachment = fourthAttachment.get();
        }

        private void attachRecipe(RecyclableAdapter<HSprite> bubble) {
            attach(firstAttachment, bubble);
            attach(secondAttachment, bubble);
            attach(thirdAttachment, bubble);
            attach(fourthAttachment, bubble);
        }

        /**
         * Uses the same placement as DefaultBubbleAttachment.attach but hides the sprite and
         * starts no animation, leaving fillBubble to reveal and animate each one.
         */
        private void attach(HSprite sprite, RecyclableAdapter<HSprite> bubble) {
            sprite.setPosition(bubble.get().getLocalCenterX(), bubble.get().getLocalCenterY());
            sprite.setZIndex(bubble.get().getZIndex() + 1);
            bubble.get().attachChild(sprite);

            sprite.setVisible(false);
        }
    }
}
