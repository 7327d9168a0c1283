// Stand-in for AndEngine (not the real engine): creates a Sound from an asset after checking that the
// asset can be opened.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        final String assetPath = sAssetBasePath + pAssetPath;
        final InputStream in = pContext.getAssets().open(assetPath);
        in.close();
        final Sound sound = new Sound(assetPath);
        pSoundManager.add(sound);
        return sound;
    }
}
