// Stand-in for AndEngine (not the real engine): an audio factory's asset base path and the check that an
// asset under it can be opened (shared by MusicFactory and SoundFactory).
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

public class AssetBasePath {
    private String mAssetBasePath = "";

    public void set(String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            mAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    /** Returns the asset's full path once the asset has been opened (and closed again). */
    public String open(Context pContext, String pAssetPath) throws IOException {
        final String assetPath = mAssetBasePath + pAssetPath;
        pContext.getAssets().open(assetPath).close();
        return assetPath;
    }
}
