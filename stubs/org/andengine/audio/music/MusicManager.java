// Stand-in for AndEngine (not the real engine): the engine's list of Music tracks.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
