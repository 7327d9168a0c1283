// Stand-in for AndEngine (not the real engine): an audio clip's released state; no output.
package org.andengine.audio;

public abstract class BaseAudioEntity {
    private boolean mReleased;

    /**
     * The volume is dropped; AndEngine's entity keeps it.
     */
    public void setVolume(float pVolume) {
        assertNotReleased();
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
