// Stand-in for AndEngine (not the real engine): collects sources until build() hands them to the
// builder (no packing).
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

import java.util.ArrayList;

public class BuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements ITextureAtlas<S> {
    protected final T mTextureAtlas;
    private final ArrayList<S> mPendingTextureAtlasSources = new ArrayList<S>();

    public BuildableTextureAtlas(T pTextureAtlas) {
        mTextureAtlas = pTextureAtlas;
    }

    @Override
    public int getWidth() {
        return mTextureAtlas.getWidth();
    }

    @Override
    public int getHeight() {
        return mTextureAtlas.getHeight();
    }

    @Override
    public void load() {
        mTextureAtlas.load();
    }

    /** Queues a source for the next build(). */
    public void addTextureAtlasSource(S pTextureAtlasSource) {
        // Only queues the source here; AndEngine's version also takes a callback that receives the
        // source's place once it is built.
        mPendingTextureAtlasSources.add(pTextureAtlasSource);
    }

    public void build(ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        final ArrayList<S> sources = new ArrayList<S>(mPendingTextureAtlasSources);
        mPendingTextureAtlasSources.clear();
        pTextureAtlasBuilder.build(mTextureAtlas, sources);
    }
}
