// Stand-in for AndEngine (not the real engine): pixel format of a bitmap texture, passed through only.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    RGBA_8888, RGBA_4444
}
