/*
 * Animated sprite whose touches, once a listener is set, go to that listener through
 * HSprite.notifyListener instead of AnimatedSprite's own handling.
 */
package com.zalnolix.framework.graphics;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Animated sprite that reports touches on it to a listener, like HSprite.
 */
public class HAnimatedSprite extends AnimatedSprite {

    /**
     * Null until setListener is called; while null, touches fall through to the superclass.
     */
    private HSprite.IOnSpriteTouch listener;

    public HAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    public void setListener(HSprite.IOnSpriteTouch listener) {
        this.listener = listener;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (listener == null) {
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        // Passes down and up events to the listener and returns true, so every touch here counts
        // as handled, even a move.
        return HSprite.notifyListener(listener, this, pSceneTouchEvent);
    }
}
