// Stand-in for AndEngine (not the real engine): regions for image assets, sized from the image
// (bounds decode); the source is queued on the atlas for its next build().
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
        // The region stays at 0,0 in this stub; in AndEngine the region is moved to where build()
        // later places the source.
        return new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, AssetManager pAssetManager, String pAssetPath, int pTileColumns, int pTileRows) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pAssetManager, sAssetBasePath + pAssetPath);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
        return new TiledTextureRegion(source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
    }
}
