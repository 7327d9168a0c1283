/*
 * Shows the character either as a static happy sprite or as a hidden frame-animated sprite, both
 * made by the sprite factory on the same z index, and switches between them by visibility. jump()
 * drives a squash, rise, stretch and landing on the static sprite through one chained modifier,
 * while playCorrectAnimation() and showStaticHappyKolobok() each hide one sprite and show the
 * other.
 */
package com.zalnolix.mheater.graphics.objects;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class Kolobok {

    private final RecyclableAdapter<HSprite> kolobok;
    /**
     * Created hidden; only playCorrectAnimation() shows it.
     */
    private final RecyclableAdapter<HAnimatedSprite> correctKolobok;

    private static final float SCALE_UP_FALLING_Y = 1.1f;
    private static final float SCALE_DOWN_FALLING_Y = 0.8f;
    private static final float SCALE_UP_FALLING_DURATION = 0.2f;
    private static final float MOVE_DOWN_Y_DURATION = 0.1f;
    private static final float SCALE_DOWN_FALLING_DURATION = 0.1f;
    private static final float HEIGHT_OF_JUMP_FACTOR = 0.7f;
    private static final float SCALE_CENTER_X = 0.5f;
    private static final float MOVE_UP_Y_DURATION = 0.2f;
    private static final float SCALE_DOWN_Y = 0.85f;
    private static final float SCALE_DOWN_X = 1.1f;
    private static final float DEFAULT_SCALE = 1f;
    private static final float SCALE_UP_DURATION = 0.1f;
    private static final float SCALE_DOWN_DURATION = 0.2f;
    private static final int ANIMATION_SPEED = 50;

    public Kolobok(SpriteFactory spriteFactory) {
        kolobok = spriteFactory.createSprite(R.string.KOLOBOK_HAPPY);
        kolobok.get().setTag(Events.KOLOBOK);
        kolobok.get().setZIndex(GameSceneZIndexes.KOLOBOK_Z_INDEX);

        correctKolobok = createCorrectKolobok(spriteFactory);
    }

    public RecyclableAdapter<HSprite> getStaticHappyKolobok() {
        return kolobok;
    }

    public RecyclableAdapter<HAnimatedSprite> getCorrectKolobok() {
        return correctKolobok;
    }

    /**
     * Runs a pulse (0.3 s), a rise by 0.7 of the sprite height (0.2 s), a widen-and-flatten (0.1
     * s), a stretch to 1.1 in Y (0.2 s), a fall with the Y scale back to 1 (0.1 s) and a closing
     * pulse, 1.2 s in all. A sprite 100 high at Y 300 rises to 370 and lands at 300; both Y values
     * are read once, when this method is called.
     */
    public void jump() {
        // Scale center Y 0 pins the takeoff squash to one edge; the chain below moves it to 1
        // while airborne and back to 0 for the landing pulse.
        kolobok.get().setScaleCenter(SCALE_CENTER_X, 0);

        kolobok.get().registerEntityModifier(
                new SequenceEntityModifier(
                        getPulseScaleModifier(),
                        new MoveYModifier(MOVE_UP_Y_DURATION, kolobok.get().getY(), kolobok.get().getY() + kolobok.get().getHeight() * HEIGHT_OF_JUMP_FACTOR,
                                EaseLinear.getInstance()) {
                            @Override
                            protected void onModifierFinished(IEntity pItem) {
                                super.onModifierFinished(pItem);
                                kolobok.get().setScaleCenter(SCALE_CENTER_X, 1);
                            }
                        },
                        new ScaleModifier(
                                SCALE_DOWN_FALLING_DURATION, DEFAULT_SCALE, SCALE_DOWN_X, DEFAULT_SCALE, SCALE_DOWN_FALLING_Y,
                                EaseLinear.getInstance()),
                        new ScaleModifier(
                                SCALE_UP_FALLING_DURATION, SCALE_DOWN_X, DEFAULT_SCALE, SCALE_DOWN_FALLING_Y, SCALE_UP_FALLING_Y,
                                EaseLinear.getInstance()),
                        new ParallelEntityModifier(
                                new ScaleModifier(
                                        SCALE_DOWN_FALLING_DURATION, DEFAULT_SCALE, DEFAULT_SCALE, SCALE_UP_FALLING_Y, DEFAULT_SCALE,
                                        EaseLinear.getInstance()),
                                new MoveYModifier(MOVE_DOWN_Y_DURATION, kolobok.get().getY() + kolobok.get().getHeight() * HEIGHT_OF_JUMP_FACTOR, kolobok.get().getY(),
                                        EaseLinear.getInstance())) {
                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                super.onModifierFinished(pModifier, pItem);
                                kolobok.get().setScaleCenter(SCALE_CENTER_X, 0);
                            }
                        },
                        getPulseScaleModifier()));
    }

    /**
     * Builds a fresh sequence on each call, so the two pulses in jump() are separate objects: it
     * scales to 1.1 by 0.85 over 0.2 s, then back to 1 by 1 over 0.1 s.
     */
    private IEntityModifier getPulseScaleModifier() {
        return new SequenceEntityModifier(
                new ScaleModifier(SCALE_DOWN_DURATION, DEFAULT_SCALE, SCALE_DOWN_X, DEFAULT_SCALE, SCALE_DOWN_Y, EaseLinear.getInstance()),
                new ScaleModifier(SCALE_UP_DURATION, SCALE_DOWN_X, DEFAULT_SCALE, SCALE_DOWN_Y, DEFAULT_SCALE, EaseLinear.getInstance())
        );
    }

    private RecyclableAdapter<HAnimatedSprite> createCorrectKolobok(SpriteFactory spriteFactory) {
        return createEmotionalKolobok(spriteFactory, R.string.KOLOBOK_CORRECT, Events.CORRECT_KOLOBOK);
    }

    /**
     * Gives each animated variant the static sprite's z index and its own tag, and hides it until
     * a play method shows it.
     */
    private RecyclableAdapter<HAnimatedSprite> createEmotionalKolobok(SpriteFactory spriteFactory, int resId, int tag) {
        RecyclableAdapter<HAnimatedSprite> kolobok = spriteFactory.createAnimatedSprite(resId);
        kolobok.get().setZIndex(GameSceneZIndexes.KOLOBOK_Z_INDEX);
        kolobok.get().setTag(tag);
        kolobok.setVisible(false);
        return kolobok;
    }

    /**
     * Plays the animated sprite once, without looping, at 50 per frame; a non-null events is also
     * handed to animate, while null uses the overload without it. The animated sprite stays shown
     * after it ends until showStaticHappyKolobok() runs.
     */
    public void playCorrectAnimation(Events events) {
        kolobok.setVisible(false);
        correctKolobok.setVisible(true);

        if (events != null) {
            correctKolobok.get().animate(ANIMATION_SPEED, false, events);
        } else {
            correctKolobok.get().animate(ANIMATION_SPEED, false);
        }
    }

    public void playCorrectAnimation() {
        playCorrectAnimation(null);
    }

    public void showStaticHappyKolobok() {
        correctKolobok.setVisible(false);
        kolobok.setVisible(true);
    }
}
