// Stand-in for AndEngine (not the real engine): an audio clip's volume and released state; no output.
package org.andengine.audio;

public abstract class BaseAudioEntity {
    private float mVolume = 1.0f;
    private boolean mReleased;

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        assertNotReleased();
        mVolume = pVolume;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mReleased = true;
    }

    /** Throws the subclass's released exception once released. */
    protected abstract void assertNotReleased();
}
