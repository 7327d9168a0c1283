/*
 * Builds a wolf from body, head, ear and tail sprites and plays a crouch-and-spring animation on
 * demand. The constructor places the parts by fractions of the animal's size, then builds one
 * reusable modifier per part from those positions. playAnimation registers the modifiers on the
 * first play and resets them afterwards, guarded by isAnimationPlaying, which only the body's
 * modifier sets and clears. The body runs 0.85 s, as long as the tail, while the head (0.80 s) and
 * ears (0.82 s) end earlier, so the flag stays set until every part has finished.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.game.Events;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class Wolf extends BaseAnimal<HSprite> {
    /**
     * Factors scale getWidth() and getHeight(); for a 200 by 100 animal the tail sits at (-20,
     * 45).
     */
    private static final PointF BODY_FACTOR = new PointF(0.5F, 0.5F);
    private static final PointF HEAD_FACTOR = new PointF(0.7F, 0.95F);
    private static final PointF LEFT_EAR_FACTOR = new PointF(0.35F, 1.15F);
    private static final PointF RIGHT_EAR_FACTOR = new PointF(0.65F, 1.15F);
    private static final PointF TAIL_FACTOR = new PointF(-0.1F, 0.45F);
    /**
     * The stage durations are shared building blocks and are used out of numeric order; for
     * example, the ears and head open with STAGE_3 and then STAGE_1.
     */
    private static final float STAGE_1_DURATION = 0.20f;
    private static final float STAGE_2_DURATION = 0.25f;
    private static final float STAGE_3_DURATION = 0.15f;
    private static final float STAGE_4_DURATION = 0.15f;
    private static final float STAGE_5_DURATION = 0.10f;
    private final HSprite head;
    private final HSprite leftEar;
    private final HSprite rightEar;
    private final HSprite tail;

    /**
     * Created once and kept attached after finishing, so repeat plays reset them.
     */
    private IEntityModifier bodyModifier;
    private IEntityModifier tailModifier;
    private IEntityModifier leftEarModifier;
    private IEntityModifier rightEarModifier;
    private IEntityModifier headModifier;

    public Wolf(HSprite body, HSprite head, HSprite leftEar, HSprite rightEar, HSprite tail, PointF offset) {
        super(body, offset);
        this.head = head;
        this.leftEar = leftEar;
        this.rightEar = rightEar;
        this.tail = tail;

        // initModifiers reads each part's current position and size, so the parts must be placed
        // first.
        setAnimalElementsParams();
        initModifiers();
    }

    @Override
    public void playAnimation() {
        // Shares its lock with the body modifier's callbacks, so the flag check cannot interleave
        // with the start or finish update.
        synchronized (Wolf.this) {
            if (!isAnimationPlaying) {
                // On repeat plays the finished modifiers are still attached and are restarted; the
                // first play registers them.
                if (isModifierRegistered()) {
                    body.resetEntityModifiers();
                    tail.resetEntityModifiers();
                    head.resetEntityModifiers();
                    rightEar.resetEntityModifiers();
                    leftEar.resetEntityModifiers();
                } else {
                    body.registerEntityModifier(bodyModifier);
                    tail.registerEntityModifier(tailModifier);
                    head.registerEntityModifier(headModifier);
                    rightEar.registerEntityModifier(rightEarModifier);
                    leftEar.registerEntityModifier(leftEarModifier);
                }
            }
        }
    }

    @Override
    public void setListener(Events listener) {
        body.setListener(listener);
        head.setListener(listener);
        leftEar.setListener(listener);
        rightEar.setListener(listener);
        tail.setListener(listener);
    }

    @Override
    protected void initModifiers() {
        // Auto-unregister is off for each modifier so it stays attached for the reset branch of
        // playAnimation.
        bodyModifier = getBodyModifier();
        bodyModifier.setAutoUnregisterWhenFinished(false);
        tailModifier = getTailModifier();
        tailModifier.setAutoUnregisterWhenFinished(false);
        headModifier = getHeadModifier();
        headModifier.setAutoUnregisterWhenFinished(false);
        leftEarModifier = getEarModifier(leftEar);
        leftEarModifier.setAutoUnregisterWhenFinished(false);
        rightEarModifier = getEarModifier(rightEar);
        rightEarModifier.setAutoUnregisterWhenFinished(false);
    }

    /**
     * Example with head height 100 and an ear at y 115: the ear tilts to -22 degrees while moving
     * to y 85 (0.15 s), then tilts to -32 while moving to 150 (0.2 s), and holds for 0.12 s. It
     * then eases back through -22 and -8 to 0 while returning to 115. The offsets use the head's
     * height, so the ears move on the head's scale.
     */
    public IEntityModifier getEarModifier(final HSprite ear) {
        float startY = ear.getY();
        final float preFinalY1 = startY - head.getHeight() * 0.3f;
        final float finalY2 = startY + head.getHeight() * 0.35f;
        // The rotation pivot is set while the modifier is built, not when it starts, so it changes
        // the ear as soon as this method is called.
        ear.setRotationCenter(0, 0);

        return new SequenceEntityModifier(new ParallelEntityModifier(new RotationModifier(STAGE_3_DURATION, 0, -22),
                new MoveYModifier(STAGE_3_DURATION, startY, preFinalY1)),
                new ParallelEntityModifier(new RotationModifier(STAGE_1_DURATION, -22, -32),
                        new MoveYModifier(STAGE_1_DURATION, preFinalY1, finalY2)),
                new DelayModifier(0.12f),
                new RotationModifier(STAGE_5_DURATION, -32, -22),
                new ParallelEntityModifier(new RotationModifier(STAGE_4_DURATION, -22, -8),
                        new MoveYModifier(STAGE_4_DURATION, finalY2, startY)),
                new RotationModifier(STAGE_5_DURATION, -8, 0));

    }

    /**
     * Opens like the ears, but dips to +50% of head height and tilts to -28 degrees. The tilt then
     * eases to -10 before a 0.1 s hold, and the head returns to startY before leveling to 0, for
     * 0.8 s in total.
     */
    private SequenceEntityModifier getHeadModifier() {
        float startY = head.getY();
        final float preFinalY1 = startY - head.getHeight() * 0.3f;
        final float finalY2 = startY + head.getHeight() * 0.5f;

        return new SequenceEntityModifier(new ParallelEntityModifier(new RotationModifier(STAGE_3_DURATION, 0, -5),
                new MoveYModifier(STAGE_3_DURATION, startY, preFinalY1)),
                new ParallelEntityModifier(new RotationModifier(STAGE_1_DURATION, -5, -28),
                        new MoveYModifier(STAGE_1_DURATION, preFinalY1, finalY2)),
                new RotationModifier(STAGE_5_DURATION, -28, -10),
                new DelayModifier(STAGE_5_DURATION),
                new MoveYModifier(STAGE_4_DURATION, finalY2, startY),
                new RotationModifier(STAGE_5_DURATION, -10, 0));
    }

    /**
     * The tail first rotates 15 degrees and then swings to -12, shifting by 5% of its width and
     * 40% of its height during the first 0.15 s of the 0.25 s swing. After a 0.15 s hold it swings
     * back to 15 while returning to startX1 at +27% of its height, then settles. For a 50 by 40
     * tail at (-20, 45), the path is (-17.5, 61), then (-20, 55.8), then (-20, 45).
     */
    private SequenceEntityModifier getTailModifier() {
        final float startX1 = tail.getX();
        final float finX1 = startX1 + tail.getWidth() * 0.05f;
        final float startY1 = tail.getY();
        final float finY1 = startY1 + tail.getHeight() * 0.40f;
        return new SequenceEntityModifier(new RotationModifier(STAGE_1_DURATION, 0, 15) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                // The pivot is set again at the start of each play, because the second stage
                // leaves it at (0.5, 0.3).
                tail.setRotationCenter(0.5f, 0.1f);
            }
        },
                new ParallelEntityModifier(new RotationModifier(STAGE_2_DURATION, 15, -12) {
                    @Override
                    protected void onModifierStarted(IEntity pItem) {
                        super.onModifierStarted(pItem);
                        tail.setRotationCenter(0.5f, 0.3f);
                    }
                },
                        new MoveModifier(STAGE_3_DURATION, startX1, startY1, finX1, finY1)),
                new DelayModifier(STAGE_3_DURATION),
                new ParallelEntityModifier(new RotationModifier(STAGE_3_DURATION, -12, 15),
                        new MoveModifier(STAGE_3_DURATION, finX1, finY1, startX1, startY1 + tail.getHeight() * 0.27f)),
                new ParallelEntityModifier(
                        new MoveYModifier(STAGE_5_DURATION, startY1 + tail.getHeight() * 0.27f, startY1),
                        new RotationModifier(STAGE_5_DURATION, 15, 0)));
    }

    /**
     * Squashes y scale to 0.8, then stretches to x 0.9 and y 1.2 while moving by 25% of its
     * height. Next it goes to x 0.9 to 1.1 and y 1.2 to 0.8 while tilting 7 degrees, moves back to
     * +10% of its height, and finally returns to its start, 0 degrees and scale 1. For a body 120
     * high at y 60, y goes 60, 90, 72, 60.
     */
    private SequenceEntityModifier getBodyModifier() {
        float startY = body.getY();
        final float movingY = body.getHeight() * 0.25f;
        return new SequenceEntityModifier(new ScaleModifier(STAGE_1_DURATION, 1, 1, 1, 0.8f),
                new ParallelEntityModifier(new ScaleModifier(STAGE_2_DURATION, 1, 0.9f, 0.8f, 1.2f) {
                    @Override
                    protected void onModifierStarted(IEntity pItem) {
                        super.onModifierStarted(pItem);
                        body.setScaleCenter(0.5f, 0);
                    }
                },
                        new MoveYModifier(STAGE_2_DURATION, startY, startY + movingY)),
                new ParallelEntityModifier(new ScaleModifier(STAGE_3_DURATION, 0.9f, 1.1f, 1.2f, 0.8f) {
                    @Override
                    protected void onModifierStarted(IEntity pItem) {
                        super.onModifierStarted(pItem);
                        body.setScaleCenter(0.5f, 0);
                    }
                },
                        new RotationModifier(STAGE_3_DURATION, 0, 7)),
                new MoveYModifier(STAGE_3_DURATION, startY + movingY, startY + body.getHeight() * 0.10f),
                new ParallelEntityModifier(new MoveYModifier(STAGE_5_DURATION, startY + body.getHeight() * 0.1f, startY),
                        new RotationModifier(STAGE_5_DURATION, 7, 0),
                        new ScaleModifier(STAGE_5_DURATION, 1.1f, 1f, 0.8f, 1f))) {
            // The body modifier tracks whether the whole animation is currently running
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                // Applies the same (0.5, 0) scale center the inner stages use, then marks the
                // animation as running so playAnimation ignores calls until onModifierFinished
                // clears the flag.
                body.setScaleCenter(0.5f, 0);
                synchronized (Wolf.this) {
                    isAnimationPlaying = true;
                }
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                synchronized (Wolf.this) {
                    isAnimationPlaying = false;
                }
            }
        };
    }

    @Override
    protected void setAnimalElementsParams() {
        // Without a body, no part is placed or attached.
        if (body != null) {
            final float width = getWidth();
            final float height = getHeight();

            body.setPosition(width * BODY_FACTOR.x, height * BODY_FACTOR.y);
            head.setPosition(width * HEAD_FACTOR.x, height * HEAD_FACTOR.y);
            leftEar.setPosition(width * LEFT_EAR_FACTOR.x, height * LEFT_EAR_FACTOR.y);
            rightEar.setPosition(width * RIGHT_EAR_FACTOR.x, height * RIGHT_EAR_FACTOR.y);
            tail.setPosition(width * TAIL_FACTOR.x, height * TAIL_FACTOR.y);

            attachChild(body, head, leftEar, rightEar, tail);
            // Reorders the parts by z-index, so the attach order above does not decide the drawing
            // order.
            sortChildren();
        }
    }

}
