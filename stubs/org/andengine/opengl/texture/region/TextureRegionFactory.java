// Stand-in for AndEngine (not the real engine): a region covering a source placed on an atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public final class TextureRegionFactory {
    public static <T extends ITextureAtlasSource> TextureRegion createFromSource(ITextureAtlas<T> pTextureAtlas, T pTextureAtlasSource, int pTextureX, int pTextureY) {
        return new TextureRegion(pTextureAtlas, pTextureX, pTextureY, pTextureAtlasSource.getTextureWidth(), pTextureAtlasSource.getTextureHeight());
    }
}
