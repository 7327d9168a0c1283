// Stand-in for AndEngine (not the real engine): a texture; only its size is kept, nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
