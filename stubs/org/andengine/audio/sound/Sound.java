// Stand-in for AndEngine (not the real engine): a sound effect; play() only counts, no audio output.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
    private int mPlayCount;

    public void play() {
        assertNotReleased();
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    @Override
    protected void assertNotReleased() {
        if (isReleased()) {
            throw new IllegalStateException("Sound was already released.");
        }
    }
}
