// Stand-in for AndEngine (not the real engine): common base of the texture regions.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public abstract class BaseTextureRegion implements ITextureRegion {
    protected final ITexture mTexture;

    public BaseTextureRegion(ITexture pTexture) {
        mTexture = pTexture;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }
}
