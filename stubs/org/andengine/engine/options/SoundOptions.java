// Stand-in for AndEngine (not the real engine): sound pool options (not used: no output).
package org.andengine.engine.options;

public class SoundOptions {
    /**
     * Ignored; AndEngine sizes its SoundPool with it.
     */
    public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
        return this;
    }
}
