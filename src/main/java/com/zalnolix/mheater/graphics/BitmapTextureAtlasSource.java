package com.zalnolix.mheater.graphics;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A bitmap already in memory (the downloaded ad) as a texture atlas source, sized as the bitmap.
 */
public class BitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    /**
     * Kept by reference; its size is read on every call, not fixed when the source is built.
     */
    private final Bitmap bitmap;

    public BitmapTextureAtlasSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getTextureWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getTextureHeight() {
        return bitmap.getHeight();
    }
}
