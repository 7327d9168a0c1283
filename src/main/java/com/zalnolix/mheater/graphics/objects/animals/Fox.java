/*
 * Wraps a single animated sprite as an animal whose play runs the sprite's frame animation once.
 * No modifiers are used, so initModifiers is empty. The animation listener's start and finish
 * callbacks set and clear the shared playing flag.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.mheater.game.Events;

import org.andengine.entity.sprite.AnimatedSprite;

public class Fox extends BaseAnimal<HAnimatedSprite> {

    /**
     * Passed to animate as the duration of each frame in milliseconds, not as a total length.
     */
    public static final int ANIMATION_DURATION = 30;

    public Fox(HAnimatedSprite body, PointF position) {
        super(body, position);

        synchronized (this) {
            isAnimationPlaying = false;
        }

        setAnimalElementsParams();
        initModifiers();
    }

    @Override
    protected void initModifiers() {
        /* do nothing */
    }

    @Override
    protected void setAnimalElementsParams() {
        if (body != null) {
            float width = getWidth();
            float height = getHeight();

            // Centres the body in the entity, which has the body's own size.
            body.setPosition(width * 0.5f, height * 0.5f);

            attachChild(body);
            sortChildren();
        }
    }

    @Override
    public void playAnimation() {
        synchronized (this) {
            if (!isAnimationPlaying) {
                // Runs without looping. Calls made while the flag is set are ignored, and the flag
                // is only raised once the animation actually starts.
                body.animate(ANIMATION_DURATION, false, new AnimatedSprite.IAnimationListener() {
                    @Override
                    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
                        synchronized (Fox.this) {
                            isAnimationPlaying = true;
                        }
                    }

                    @Override
                    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

                    }

                    @Override
                    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

                    }

                    @Override
                    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
                        synchronized (Fox.this) {
                            isAnimationPlaying = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Only the body receives touch events, since it is the only part.
     */
    @Override
    public void setListener(Events listener) {
        body.setListener(listener);
    }
}
