// Stand-in for AndEngine (not the real engine): a rectangle of a texture, sized in pixels.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
