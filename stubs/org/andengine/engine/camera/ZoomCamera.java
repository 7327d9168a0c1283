// Stand-in for AndEngine (not the real engine): camera whose visible size is the constructor size
// divided by the zoom factor.
package org.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {
    private float mZoomFactor = 1.0f;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setZoomFactor(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
    }

    @Override
    public float getWidth() {
        return mWidth / mZoomFactor;
    }

    @Override
    public float getHeight() {
        return mHeight / mZoomFactor;
    }
}
