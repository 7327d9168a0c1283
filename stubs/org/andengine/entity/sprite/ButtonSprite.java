// Stand-in for AndEngine (not the real engine): a sprite button; pressed on down, clicked on an up inside while pressed.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
    private OnClickListener mOnClickListener;
    private boolean mEnabled = true;
    private boolean mPressed;

    public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pNormalTextureRegion, null, pVertexBufferObjectManager);
    }

    public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        // The pressed region is ignored here, and the tile never changes when the button is
        // pressed or disabled; AndEngine's ButtonSprite shows separate normal, pressed and
        // disabled tiles.
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
    }

    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
        if (!pEnabled) {
            mPressed = false;
        }
    }

    public void setOnClickListener(OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!mEnabled) {
            return true;
        } else if (pSceneTouchEvent.isActionDown()) {
            mPressed = true;
        } else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
            mPressed = false;
        } else if (pSceneTouchEvent.isActionUp() && mPressed) {
            mPressed = false;
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }

    @Override
    public boolean contains(float pX, float pY) {
        return isVisible() && super.contains(pX, pY);
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
