// Stand-in for AndEngine (not the real engine): creates a Sound from an asset after checking that the
// asset can be opened.
package org.andengine.audio.sound;

import android.content.Context;

import org.andengine.audio.AssetBasePath;

import java.io.IOException;

public final class SoundFactory {
    private static final AssetBasePath sAssetBasePath = new AssetBasePath();

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath.set(pAssetBasePath);
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        // Nothing is loaded; AndEngine loads it into a SoundPool.
        sAssetBasePath.open(pContext, pAssetPath);
        final Sound sound = new Sound();
        pSoundManager.add(sound);
        return sound;
    }
}
