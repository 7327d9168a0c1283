// Stand-in for AndEngine (not the real engine): a scroll detector measuring on the view surface (pixels, y down)
// when the touch has its MotionEvent.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class SurfaceScrollDetector extends ScrollDetector {
    public SurfaceScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
        super(pScrollDetectorListener);
    }

    @Override
    protected float getX(TouchEvent pTouchEvent) {
        // Falls back to scene coordinates when there is no MotionEvent; AndEngine reads the
        // MotionEvent.
        return pTouchEvent.getMotionEvent() != null ? pTouchEvent.getMotionEvent().getX() : pTouchEvent.getX();
    }

    @Override
    protected float getY(TouchEvent pTouchEvent) {
        return pTouchEvent.getMotionEvent() != null ? pTouchEvent.getMotionEvent().getY() : pTouchEvent.getY();
    }
}
