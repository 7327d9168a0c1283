// Stand-in for AndEngine (not the real engine): an image asset, sized by a bounds-only decode; an
// asset that cannot be read is logged and has size 0.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import org.andengine.util.debug.Debug;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps only the path and size here; AndEngine's source also decodes the full bitmap when the
 * atlas is loaded.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String mAssetPath;
    private final int mTextureWidth;
    private final int mTextureHeight;

    private AssetBitmapTextureAtlasSource(String pAssetPath, int pTextureWidth, int pTextureHeight) {
        mAssetPath = pAssetPath;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    public static AssetBitmapTextureAtlasSource create(AssetManager pAssetManager, String pAssetPath) {
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = pAssetManager.open(pAssetPath);
            BitmapFactory.decodeStream(in, null, decodeOptions);
        } catch (final IOException e) {
            Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    Debug.e(e);
                }
            }
        }
        return new AssetBitmapTextureAtlasSource(pAssetPath, Math.max(decodeOptions.outWidth, 0),
                Math.max(decodeOptions.outHeight, 0));
    }

    @Override
    public int getTextureWidth() {
        return mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return mTextureHeight;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mAssetPath + ")";
    }
}
