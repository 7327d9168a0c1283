// Stand-in for AndEngine (not the real engine): does no packing; it fails, as the real builder would,
// for a source that could not be read (size 0), a source larger than the atlas, or sources whose
// total area exceeds the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<T extends ITextureAtlasSource, A extends ITextureAtlas<T>> implements ITextureAtlasBuilder<T, A> {
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
        mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(A pTextureAtlas, List<T> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final long usableWidth = pTextureAtlas.getWidth() - 2 * mTextureAtlasBorderSpacing;
        final long usableHeight = pTextureAtlas.getHeight() - 2 * mTextureAtlasBorderSpacing;
        long area = 0;
        for (T source : pTextureAtlasSources) {
            if (source.getTextureWidth() <= 0 || source.getTextureHeight() <= 0) {
                throw new TextureAtlasBuilderException("Could not build: '" + source + "' has no size (asset missing or unreadable).");
            }
            final long width = source.getTextureWidth() + 2 * mTextureAtlasSourcePadding;
            final long height = source.getTextureHeight() + 2 * mTextureAtlasSourcePadding;
            if (width > usableWidth || height > usableHeight) {
                throw new TextureAtlasBuilderException("Could not build: '" + source + "' does not fit into the atlas " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + ".");
            }
            area += (width + mTextureAtlasSourceSpacing) * (height + mTextureAtlasSourceSpacing);
        }
        // A total area is only an estimate: sources that pass this check can still fail in
        // AndEngine's builder, which must place each rectangle without overlap.
        if (area > (usableWidth + mTextureAtlasSourceSpacing) * (usableHeight + mTextureAtlasSourceSpacing)) {
            throw new TextureAtlasBuilderException("Could not build: the sources need more area than the atlas " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " has.");
        }
    }
}
