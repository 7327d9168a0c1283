// Stand-in for AndEngine (not the real engine): a bitmap atlas; nothing is uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.TextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas extends TextureAtlas<IBitmapTextureAtlasSource> {
    /**
     * The manager, format and options are dropped here; AndEngine keeps them to load and upload
     * the texture.
     */
    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        super(pWidth, pHeight);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pWidth, pHeight);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
        super(pWidth, pHeight);
    }
}
