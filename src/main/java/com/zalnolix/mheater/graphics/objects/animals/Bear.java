/*
 * Assembles a bear from body, hand, head and legs sprites and plays a one-shot wave: the body and
 * head sway while the hand swings up, waves twice and drops. Parts are positioned as fractions of
 * the entity size, which equals the body size. Modifiers stay registered after they finish, so
 * later plays reset them instead of adding new ones. The body modifier's start and finish
 * callbacks drive the shared playing flag.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.game.Events;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class Bear extends BaseAnimal<HSprite> {

    private static final float HAND_UP_DURATION = 0.4f;
    private static final float ALL_ANIMATION_DURATION = 1.2f;

    /**
     * Each factor times the entity size gives a part's position. With a 200x300 body, the head
     * lands at (100, 330), above the top edge.
     */
    private static final PointF BODY_FACTOR = new PointF(0.5f, 0.53f);
    private static final PointF HEAD_FACTOR = new PointF(0.5f, 1.1f);
    private static final PointF HAND_FACTOR = new PointF(0.23f, 0.08f);
    private static final PointF LEGS_FACTOR = new PointF(0.5f, 0.10f);

    private final HSprite hand;
    private final HSprite head;
    private final HSprite legs;

    private IEntityModifier bodyModifier;
    private IEntityModifier handModifier;
    private IEntityModifier headModifier;

    public Bear(HSprite body, HSprite hand, HSprite head, HSprite legs, PointF position) {
        super(body, position);

        this.hand = hand;
        this.head = head;
        this.legs = legs;

        setAnimalElementsParams();
        initModifiers();
    }

    @Override
    protected void initModifiers() {

        body.setRotation(-5);
        body.setRotationCenter(0.5f, 0);
        // Sways from -5 to -1 degrees over 0.4 s and back over 0.8 s, 1.2 s in all; only this
        // modifier toggles the playing flag.
        bodyModifier = new SequenceEntityModifier(
                new RotationModifier(HAND_UP_DURATION, -5, -1),
                new RotationModifier(ALL_ANIMATION_DURATION - HAND_UP_DURATION, -1, -5)) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                synchronized (Bear.this) {
                    isAnimationPlaying = true;
                }
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                synchronized (Bear.this) {
                    isAnimationPlaying = false;
                }
            }
        };
        // Kept registered after finishing, so playAnimation can detect it through
        // isModifierRegistered and reset it to replay.
        bodyModifier.setAutoUnregisterWhenFinished(false);

        head.setRotation(-2);
        head.setRotationCenter(0.5f, 0.5f);
        headModifier = new SequenceEntityModifier(
                new RotationModifier(HAND_UP_DURATION, -2, 3),
                new RotationModifier(ALL_ANIMATION_DURATION - HAND_UP_DURATION, 3, -2));
        headModifier.setAutoUnregisterWhenFinished(false);

        hand.setRotationCenter(0.1f, 1);
        // Hand timing is 0.4 s up, two waves of 0.2 s each and 0.3 s down, 1.1 s in all, so the
        // hand ends before the body sway clears the flag at 1.2 s.
        handModifier = new SequenceEntityModifier(
                new RotationModifier(HAND_UP_DURATION, 0, -160),
                new LoopEntityModifier(new SequenceEntityModifier(
                        new RotationModifier(0.1f, -160, -130),
                        new RotationModifier(0.1f, -130, -160)
                ), 2),
                new RotationModifier(0.3f, -160, 0));
        handModifier.setAutoUnregisterWhenFinished(false);
    }

    @Override
    protected void setAnimalElementsParams() {
        if (body != null) {
            float width = getWidth();
            float height = getHeight();

            body.setPosition(BODY_FACTOR.x * width, BODY_FACTOR.y * height);
            head.setPosition(HEAD_FACTOR.x * width, HEAD_FACTOR.y * height);
            hand.setPosition(HAND_FACTOR.x * width, HAND_FACTOR.y * height);
            legs.setPosition(LEGS_FACTOR.x * width, LEGS_FACTOR.y * height);

            // The attach order is then replaced by sortChildren, which orders the parts by
            // z-index.
            attachChild(hand, legs, head, body);
            sortChildren();
        }
    }

    @Override
    public void playAnimation() {
        // Calls are ignored while a play is running. The first call registers the three modifiers;
        // every later call finds them still on the body and restarts them with a reset.
        synchronized (this) {
            if (!isAnimationPlaying) {
                if (isModifierRegistered()) {
                    body.resetEntityModifiers();
                    hand.resetEntityModifiers();
                    head.resetEntityModifiers();
                } else {
                    body.registerEntityModifier(bodyModifier);
                    hand.registerEntityModifier(handModifier);
                    head.registerEntityModifier(headModifier);
                }
            }
        }
    }

    @Override
    public void setListener(Events listener) {
        body.setListener(listener);
        hand.setListener(listener);
        head.setListener(listener);
        legs.setListener(listener);
    }
}
