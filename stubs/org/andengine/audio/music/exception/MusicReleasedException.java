// Stand-in for AndEngine (not the real engine): thrown (unchecked) when a released Music is used.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
    public MusicReleasedException() {
        super("Music was already released.");
    }
}
