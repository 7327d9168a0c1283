// Stand-in for AndEngine (not the real engine): sound pool options (kept, not used for output).
package org.andengine.engine.options;

public class SoundOptions {
    private int mMaxSimultaneousStreams = 5;

    public int getMaxSimultaneousStreams() {
        return mMaxSimultaneousStreams;
    }

    public SoundOptions setMaxSimultaneousStreams(int pMaxSimultaneousStreams) {
        mMaxSimultaneousStreams = pMaxSimultaneousStreams;
        return this;
    }
}
