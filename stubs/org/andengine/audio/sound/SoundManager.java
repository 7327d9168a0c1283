// Stand-in for AndEngine (not the real engine): the engine's list of Sounds.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager<Sound> {
}
