// Stand-in for AndEngine (not the real engine): reports drags; a drag starts once it passes 10 units from the down point.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector extends BaseDetector {
    /**
     * This distance is fixed here; AndEngine's detector also takes a trigger distance in its
     * constructor.
     */
    private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

    private final IScrollDetectorListener mScrollDetectorListener;
    private boolean mTriggering;
    private float mLastX;
    private float mLastY;

    public ScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
        mScrollDetectorListener = pScrollDetectorListener;
    }

    @Override
    protected boolean onManagedTouchEvent(TouchEvent pSceneTouchEvent) {
        final float touchX = getX(pSceneTouchEvent);
        final float touchY = getY(pSceneTouchEvent);
        // In this stub, events from every pointer move one tracked point; AndEngine's detector
        // follows only the pointer that went down.
        final int pointerID = pSceneTouchEvent.getPointerID();
        switch (pSceneTouchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = touchX;
                mLastY = touchY;
                mTriggering = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                final float distanceX = touchX - mLastX;
                final float distanceY = touchY - mLastY;
                if (mTriggering) {
                    mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
                } else if (Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
                    mTriggering = true;
                    mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
                } else {
                    return true;
                }
                mLastX = touchX;
                mLastY = touchY;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTriggering) {
                    mTriggering = false;
                    mScrollDetectorListener.onScrollFinished(this, pointerID, touchX - mLastX, touchY - mLastY);
                }
                return true;
            default:
                return false;
        }
    }

    protected float getX(TouchEvent pTouchEvent) {
        return pTouchEvent.getX();
    }

    protected float getY(TouchEvent pTouchEvent) {
        return pTouchEvent.getY();
    }

    public interface IScrollDetectorListener {
        void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }
}
