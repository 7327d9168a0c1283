// Stand-in for AndEngine (not the real engine): creates Music from an asset after checking that the
// asset can be opened.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        final String assetPath = sAssetBasePath + pAssetPath;
        final InputStream in = pContext.getAssets().open(assetPath);
        in.close();
        final Music music = new Music(assetPath);
        pMusicManager.add(music);
        return music;
    }
}
