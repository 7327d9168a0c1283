// Stand-in for AndEngine (not the real engine): whether the engine provides music and sound managers.
package org.andengine.engine.options;

public class AudioOptions {
    private boolean mNeedsMusic;
    private boolean mNeedsSound;
    private final SoundOptions mSoundOptions = new SoundOptions();

    public boolean needsMusic() {
        return mNeedsMusic;
    }

    public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }

    public boolean needsSound() {
        return mNeedsSound;
    }

    public AudioOptions setNeedsSound(boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }

    public SoundOptions getSoundOptions() {
        return mSoundOptions;
    }
}
