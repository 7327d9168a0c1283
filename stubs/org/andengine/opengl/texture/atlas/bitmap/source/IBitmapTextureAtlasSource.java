// Stand-in for AndEngine (not the real engine): a bitmap placed on a bitmap atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

public interface IBitmapTextureAtlasSource extends ITextureAtlasSource {
}
