/*
 * Builds a rabbit from separate sprites and plays a short hop on demand. The constructor first
 * places each part at a fixed fraction of the animal's size. It then builds one reusable modifier
 * per moving part, starting from those positions, so placement has to come before modifier
 * creation. playAnimation registers the modifiers on the first play and resets them on later
 * plays. Every moving part runs 0.6 s in total, and only the body's modifier sets and clears the
 * shared isAnimationPlaying flag that blocks overlapping plays. Hands and fence are placed and get
 * the listener but never move.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.game.Events;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Rabbit extends BaseAnimal<HSprite> {
    /**
     * Each up or down half lasts 0.3 s, so every part's cycle is 0.6 s and the body's flag covers
     * the whole rabbit.
     */
    private static final float UP_DURATION = 0.3F;
    private static final float DOWN_DURATION = 0.3F;
    /**
     * Position factors multiply getWidth() and getHeight(); for a 200 by 100 animal,
     * LEFT_EAR_FACTOR puts the left ear at (-30, 162).
     */
    private static final PointF BODY_FACTOR = new PointF(0.5F, 0.5F);
    private static final PointF LEFT_EAR_FACTOR = new PointF(-0.15F, 1.62F);
    private static final PointF RIGHT_EAR_FACTOR = new PointF(0.6F, 1.7F);
    private static final PointF HEAD_FACTOR = new PointF(0.35F, 1.15F);
    private static final PointF HANDS_FACTOR = new PointF(0.48F, 0.78F);
    private static final PointF FACE_FACTOR = new PointF(0.35F, 1.08F);
    private static final PointF EYES_FACTOR = new PointF(0.33F, 1.27F);
    private static final PointF FENCE_FACTOR = new PointF(0.05F, 0.6F);

    private final HSprite face;
    private final HSprite leftEar;
    private final HSprite rightEar;
    private final HSprite head;
    private final HSprite hands;
    private final HAnimatedSprite eyes;
    private final HSprite fence;


    /**
     * Built once in initModifiers and kept attached after finishing, so later plays reset them
     * instead of creating new ones.
     */
    private IEntityModifier bodyModifier;
    private IEntityModifier leftEarModifier;
    private IEntityModifier rightEarModifier;
    private IEntityModifier headModifier;
    private IEntityModifier eyesModifier;
    private IEntityModifier faceModifier;

    public Rabbit(HSprite body, HSprite face, HSprite leftEar, HSprite rightEar, HSprite head, HSprite hands,
                  HAnimatedSprite eyes, HSprite fence, PointF offset) {
        super(body, offset);
        this.face = face;
        this.leftEar = leftEar;
        this.rightEar = rightEar;
        this.head = head;
        this.hands = hands;
        this.eyes = eyes;
        this.fence = fence;

        // Order matters: initModifiers reads each part's current x and y as the start point, so
        // positions must already be set.
        setAnimalElementsParams();
        initModifiers();
    }

    @Override
    protected void setAnimalElementsParams() {
        if (body != null) {
            final float width = getWidth();
            final float height = getHeight();

            body.setPosition(width * BODY_FACTOR.x, height * BODY_FACTOR.y);
            leftEar.setPosition(width * LEFT_EAR_FACTOR.x, height * LEFT_EAR_FACTOR.y);
            rightEar.setPosition(width * RIGHT_EAR_FACTOR.x, height * RIGHT_EAR_FACTOR.y);

            head.setPosition(width * HEAD_FACTOR.x, height * HEAD_FACTOR.y);
            hands.setPosition(width * HANDS_FACTOR.x, height * HANDS_FACTOR.y);
            face.setPosition(width * FACE_FACTOR.x, height * FACE_FACTOR.y);
            eyes.setPosition(width * EYES_FACTOR.x, height * EYES_FACTOR.y);
            fence.setPosition(width * FENCE_FACTOR.x, height * FENCE_FACTOR.y);

            attachChild(body, face, leftEar, rightEar, head, hands, eyes, fence);
            // Reorders the attached parts by z-index, so drawing order does not depend on the
            // attach order above.
            sortChildren();
        }
    }

    @Override
    public void playAnimation() {
        // Locks on the same object as the body modifier's callbacks, so this check of
        // isAnimationPlaying cannot interleave with a start or finish update.
        synchronized (Rabbit.this) {
            if (!isAnimationPlaying) {
                // After the first play the modifiers are still attached because auto-unregister is
                // off, and resetting restarts them from their first step; hands and fence have no
                // modifier to reset.
                if (isModifierRegistered()) {
                    body.resetEntityModifiers();
                    leftEar.resetEntityModifiers();
                    rightEar.resetEntityModifiers();
                    face.resetEntityModifiers();
                    head.resetEntityModifiers();
                    eyes.resetEntityModifiers();
                } else {
                    body.registerEntityModifier(bodyModifier);
                    leftEar.registerEntityModifier(leftEarModifier);
                    rightEar.registerEntityModifier(rightEarModifier);
                    face.registerEntityModifier(faceModifier);
                    head.registerEntityModifier(headModifier);
                    eyes.registerEntityModifier(eyesModifier);
                }
            }
        }
    }

    @Override
    public void setListener(Events listener) {
        // Every part gets the same listener, including hands and fence, which never animate.
        body.setListener(listener);
        hands.setListener(listener);
        head.setListener(listener);
        face.setListener(listener);
        leftEar.setListener(listener);
        rightEar.setListener(listener);
        eyes.setListener(listener);
        fence.setListener(listener);
    }

    @Override
    protected void initModifiers() {
        // The body modifier tracks whether the whole animation is currently running
        bodyModifier = new SequenceEntityModifier(getMoveUpModifier(body), getMoveDownModifier(body)) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                synchronized (Rabbit.this) {
                    isAnimationPlaying = true;
                }
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                synchronized (Rabbit.this) {
                    isAnimationPlaying = false;
                }
            }
        };
        // Auto-unregister is switched off for each modifier here so it stays on its sprite and the
        // reset branch of playAnimation can replay it.
        bodyModifier.setAutoUnregisterWhenFinished(false);

        leftEarModifier = getEarModifier(leftEar);
        leftEarModifier.setAutoUnregisterWhenFinished(false);

        rightEarModifier = getEarModifier(rightEar);
        rightEarModifier.setAutoUnregisterWhenFinished(false);

        // Head and eyes follow the same 0.6 s out-and-back path as the body, offset by fractions
        // of the body's size rather than their own.
        headModifier = new SequenceEntityModifier(getMoveUpModifier(head), getMoveDownModifier(head));
        headModifier.setAutoUnregisterWhenFinished(false);

        faceModifier = getFaceModifier();
        faceModifier.setAutoUnregisterWhenFinished(false);

        eyesModifier = new SequenceEntityModifier(getMoveUpModifier(eyes), getMoveDownModifier(eyes));
        eyesModifier.setAutoUnregisterWhenFinished(false);
    }

    /**
     * Moves the ear along the shared up/down path while squashing only its y scale from 1 to 0.65
     * and back; x scale stays 1. The scale center is set to (0.5, 0) as each half starts, so every
     * play pivots the squash at that point.
     */
    private SequenceEntityModifier getEarModifier(final HSprite ear) {
        return new SequenceEntityModifier(new ParallelEntityModifier(getMoveUpModifier(ear), new ScaleModifier(UP_DURATION, 1, 1, 1, 0.65f) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                ear.setScaleCenter(0.5f, 0);
            }
        }), new ParallelEntityModifier(getMoveDownModifier(ear), new ScaleModifier(DOWN_DURATION, 1, 1, 0.65f, 1) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                ear.setScaleCenter(0.5f, 0);
            }
        }));
    }

    /**
     * Builds a three-step face path of 0.3 + 0.045 + 0.255 = 0.6 s, so it ends together with the
     * body. With a 100 by 80 body and the face at (40, 90), the face goes to (35, 106), then (34,
     * 109.2), then back to (40, 90).
     */
    private SequenceEntityModifier getFaceModifier() {
        final float startX = face.getX();
        final float startY = face.getY();

        MoveModifier up = new MoveModifier(UP_DURATION, startX, startY, startX - body.getWidth() * 0.05f, startY + body.getHeight() * 0.2f);

        // Short extra shift during which the eyes blink
        MoveModifier extraShift = new MoveModifier(0.045f, startX - body.getWidth() * 0.05f, startY + body.getHeight() * 0.2f,
                startX - body.getWidth() * 0.06f, startY + body.getHeight() * 0.24f) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                // Starts the eye frames at the start of the 0.045 s shift, at 60 ms per frame and
                // without looping; how long the blink lasts depends on the eye sprite's frame
                // count.
                eyes.animate(60, false, new AnimatedSprite.IAnimationListener() {
                    @Override
                    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                    }

                    @Override
                    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
                    }

                    @Override
                    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
                    }

                    @Override
                    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                        // Puts the eyes back on frame 0 once the frames have played, so each play
                        // ends on the first frame.
                        eyes.setCurrentTileIndex(0);
                    }
                });
            }
        };

        MoveModifier backMove = new MoveModifier(0.25500003f, startX - body.getWidth() * 0.06f, startY + body.getHeight() * 0.24f, startX, startY);

        return new SequenceEntityModifier(up, extraShift, backMove);
    }

    private MoveModifier getMoveUpModifier(Sprite element) {
        return getMoveModifier(UP_DURATION, element, true);
    }

    private MoveModifier getMoveDownModifier(Sprite element) {
        return getMoveModifier(DOWN_DURATION, element, false);
    }

    /**
     * Up runs from the element's current position to a point shifted by -5% of body width in x and
     * +20% of body height in y, and down is the exact reverse. For example, a 100 by 80 body and
     * an element at (50, 40) give (45, 56). The start point is read when the modifier is built, so
     * moving an element afterwards leaves its modifier tied to the old spot.
     */
    private MoveModifier getMoveModifier(float duration, Sprite element, boolean isUp) {
        final float startX = element.getX();
        final float prefinalX = startX - body.getWidth() * 0.05f;
        final float startY = element.getY();
        final float prefinalY = startY + body.getHeight() * 0.2f;

        return isUp ? new MoveModifier(duration, startX, startY, prefinalX, prefinalY) :
                new MoveModifier(duration, prefinalX, prefinalY, startX, startY);
    }
}
