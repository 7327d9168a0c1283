// Stand-in for AndEngine (not the real engine): the visible rectangle of the scene (centre and size)
// and the HUD drawn over it; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    protected float mCenterX;
    protected float mCenterY;
    protected final float mWidth;
    protected final float mHeight;
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        mCenterX = pX + pWidth * 0.5f;
        mCenterY = pY + pHeight * 0.5f;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public float getWidthRaw() {
        return mWidth;
    }

    public float getHeightRaw() {
        return mHeight;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public void setCenter(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    public float getXMin() {
        return mCenterX - getWidth() * 0.5f;
    }

    public float getXMax() {
        return mCenterX + getWidth() * 0.5f;
    }

    public float getYMin() {
        return mCenterY - getHeight() * 0.5f;
    }

    public float getYMax() {
        return mCenterY + getHeight() * 0.5f;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public boolean hasHUD() {
        return mHUD != null;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
        if (pHUD != null) {
            pHUD.setCamera(this);
        }
    }

    public void onUpdate(float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
    }
}
