package com.zalnolix.framework.graphics;

import org.andengine.input.touch.TouchEvent;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled sprite that reports touches on it as down and up to a listener, and gives its centre in
 * its own coordinates.
 */
public class HSprite extends Sprite {

    private IOnSpriteTouch listener;

    public HSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * A new sprite at the position of the given one, with its texture.
     */
    public HSprite(HSprite sprite) {
        // Shares the texture region and buffer manager; the listener is not carried over to the
        // new sprite.
        this(sprite.getX(), sprite.getY(), sprite.getTextureRegion(), sprite.getVertexBufferObjectManager());
    }

    public void setListener(IOnSpriteTouch listener) {
        this.listener = listener;
    }

    /**
     * With a listener set, a touch down or up on this sprite goes to it and the touch counts as
     * handled.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (listener == null) {
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return notifyListener(listener, this, pSceneTouchEvent);
    }

    /**
     * Only down and up reach the listener; move and cancel events are dropped, yet true is always
     * returned, so the touch is consumed either way. The listener must be non-null.
     */
    static boolean notifyListener(IOnSpriteTouch listener, Sprite sprite, TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            listener.onTouchDown(sprite);
        } else if (pSceneTouchEvent.isActionUp()) {
            listener.onTouchUp(sprite);
        }
        return true;
    }

    public float getCenterX() {
        return getWidth() * 0.5f;
    }

    /**
     * Centre relative to the sprite's own origin, e.g. a width of 120 gives 60.
     */
    public float getLocalCenterX() {
        return getWidth() * 0.5f;
    }

    public float getLocalCenterY() {
        return getHeight() * 0.5f;
    }

    /**
     * Callbacks receive a plain Sprite, so one listener can serve both HSprite and
     * HAnimatedSprite.
     */
    public interface IOnSpriteTouch {
        void onTouchUp(Sprite sprite);

        void onTouchDown(Sprite sprite);
    }
}
