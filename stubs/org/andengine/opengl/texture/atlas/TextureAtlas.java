// Stand-in for AndEngine (not the real engine): an atlas of a fixed size; sources and load() upload nothing.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public abstract class TextureAtlas<T extends ITextureAtlasSource> implements ITextureAtlas<T> {
    protected final int mWidth;
    protected final int mHeight;

    public TextureAtlas(int pWidth, int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
    }

    public void addTextureAtlasSource(T pTextureAtlasSource, int pTextureX, int pTextureY) {
    }
}
