// Stand-in for AndEngine (not the real engine): an atlas of a fixed size keeping its sources.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

import java.util.ArrayList;

public abstract class TextureAtlas<T extends ITextureAtlasSource> extends Texture implements ITextureAtlas<T> {
    protected final int mWidth;
    protected final int mHeight;
    protected final ArrayList<T> mTextureAtlasSources = new ArrayList<T>();

    public TextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        super(pTextureManager);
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
    public void addTextureAtlasSource(T pTextureAtlasSource, int pTextureX, int pTextureY) {
        mTextureAtlasSources.add(pTextureAtlasSource);
    }
}
