// Stand-in for AndEngine (not the real engine): a touch in scene coordinates (y up), actions are MotionEvent.ACTION_* values.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private float mX;
    private float mY;
    private int mAction;
    private int mPointerID;
    private MotionEvent mMotionEvent;

    /**
     * This stub always creates a new event, and recycle does nothing; AndEngine takes events from
     * a pool and returns them to it on recycle.
     */
    public static TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
        final TouchEvent touchEvent = new TouchEvent();
        touchEvent.mX = pX;
        touchEvent.mY = pY;
        touchEvent.mAction = pAction;
        touchEvent.mPointerID = pPointerID;
        touchEvent.mMotionEvent = pMotionEvent;
        return touchEvent;
    }

    public void recycle() {
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == MotionEvent.ACTION_UP;
    }

    public boolean isActionMove() {
        return mAction == MotionEvent.ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return mAction == MotionEvent.ACTION_CANCEL;
    }
}
