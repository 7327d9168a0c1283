// Stand-in for AndEngine (not the real engine): a music track's play/pause/loop/volume/released
// state; no audio output.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.exception.MusicReleasedException;

public class Music extends BaseAudioEntity {
    private final String mAssetPath;
    private boolean mPlaying;

    Music(String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public boolean isPlaying() throws MusicReleasedException {
        assertNotReleased();
        return mPlaying;
    }

    public void play() throws MusicReleasedException {
        assertNotReleased();
        mPlaying = true;
    }

    public void pause() throws MusicReleasedException {
        assertNotReleased();
        mPlaying = false;
    }

    /**
     * This stub drops the looping flag without storing it, unlike AndEngine, which passes it to
     * its MediaPlayer.
     */
    public void setLooping(boolean pLooping) throws MusicReleasedException {
        assertNotReleased();
    }

    @Override
    public void release() {
        mPlaying = false;
        super.release();
    }

    @Override
    protected void assertNotReleased() throws MusicReleasedException {
        if (isReleased()) {
            throw new MusicReleasedException();
        }
    }
}
