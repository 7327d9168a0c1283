// Stand-in for AndEngine (not the real engine): something placed on an atlas, known by its size.
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();
}
