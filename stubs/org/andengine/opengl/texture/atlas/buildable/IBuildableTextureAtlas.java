// Stand-in for AndEngine (not the real engine): an atlas whose sources are placed by a builder.
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> extends ITextureAtlas<S> {
    IBuildableTextureAtlas<S, T> build(ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException;
}
