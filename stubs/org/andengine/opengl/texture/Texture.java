// Stand-in for AndEngine (not the real engine): a texture of a fixed size; load() only marks it loaded.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    protected final TextureManager mTextureManager;
    private boolean mLoaded;

    public Texture(TextureManager pTextureManager) {
        mTextureManager = pTextureManager;
    }

    @Override
    public void load() {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
