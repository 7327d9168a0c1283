// Stand-in for AndEngine (not the real engine): a tiled sprite whose frames advance with the elapsed update time.
package org.andengine.entity.sprite;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
    private static final int LOOP_CONTINUOUS = -1;

    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private long mFrameDuration;
    private int mLoopCount;
    private float mAnimationProgress;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    public void animate(long pFrameDurationEach) {
        animate(pFrameDurationEach, true);
    }

    public void animate(long pFrameDurationEach, boolean pLoop) {
        animate(pFrameDurationEach, pLoop, null);
    }

    /** Plays all tiles from the first, each pFrameDurationEach ms; once, or looping until stopped. */
    public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
        mFrameDuration = pFrameDurationEach;
        mLoopCount = pLoop ? LOOP_CONTINUOUS : 0;
        mAnimationListener = pAnimationListener;
        mAnimationProgress = 0;
        mAnimationStartedFired = false;
        mAnimationRunning = true;
        setCurrentTileIndex(0);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            onUpdateAnimation(pSecondsElapsed * 1000);
        }
    }

    private void onUpdateAnimation(float pMillisecondsElapsed) {
        final IAnimationListener listener = mAnimationListener;
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            if (listener != null) {
                listener.onAnimationStarted(this, mLoopCount);
            }
        }
        final int frameCount = getTileCount();
        final float loopDuration = mFrameDuration * frameCount;
        mAnimationProgress += pMillisecondsElapsed;
        while (mAnimationProgress >= loopDuration) {
            if (mLoopCount == LOOP_CONTINUOUS) {
                mAnimationProgress -= loopDuration;
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
                }
            } else {
                changeFrame(frameCount - 1);
                mAnimationRunning = false;
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, 0, mLoopCount);
                    listener.onAnimationFinished(this);
                }
                return;
            }
        }
        changeFrame((int) (mAnimationProgress / mFrameDuration));
    }

    private void changeFrame(int pNewFrameIndex) {
        final int oldFrameIndex = getCurrentTileIndex();
        if (oldFrameIndex != pNewFrameIndex) {
            setCurrentTileIndex(pNewFrameIndex);
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, pNewFrameIndex);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
