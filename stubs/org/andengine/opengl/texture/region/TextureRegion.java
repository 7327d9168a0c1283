// Stand-in for AndEngine (not the real engine): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion extends BaseTextureRegion {
    protected final float mTextureWidth;
    protected final float mTextureHeight;

    /**
     * The texture and position are dropped in this stub; AndEngine's region keeps both.
     */
    public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    @Override
    public float getWidth() {
        return mTextureWidth;
    }

    @Override
    public float getHeight() {
        return mTextureHeight;
    }
}
