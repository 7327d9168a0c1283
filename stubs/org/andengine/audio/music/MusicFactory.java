// Stand-in for AndEngine (not the real engine): creates Music from an asset after checking that the
// asset can be opened.
package org.andengine.audio.music;

import android.content.Context;

import org.andengine.audio.AssetBasePath;

import java.io.IOException;

public final class MusicFactory {
    private static final AssetBasePath sAssetBasePath = new AssetBasePath();

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath.set(pAssetBasePath);
    }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        final Music music = new Music(sAssetBasePath.open(pContext, pAssetPath));
        pMusicManager.add(music);
        return music;
    }
}
