/*
 * Loads background music and sound effects from asset names stored as string resources, and plays
 * them only while the sound setting in Statistics is on. One Music is held as the current track.
 * setCurrentMusic chooses it, and the play, stop and processSoundEnabling methods all act on it,
 * so a track must be set before playing or querying it. Stopping pauses rather than releases, so
 * the same track can resume where it stopped.
 */
package com.zalnolix.mheater.audio;

import android.content.Context;
import android.util.Log;

import com.zalnolix.framework.Statistics;
import com.zalnolix.mheater.App;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class BaseSound {
	private final Context context;
	private final MusicManager musicManager;
	private final SoundManager soundManager;
	private Music currentMusic;

	public Music getCurrentMusic() {
		return currentMusic;
	}

	public BaseSound(Context context, MusicManager musicManager,
			SoundManager soundManager) {
		this.context = context;
		this.musicManager = musicManager;
		this.soundManager = soundManager;
	}

	protected void playSound(Sound sound) {
		if (Statistics.getInstance().getSoundEnable()) {
			sound.play();
		}
	}

	/**
	 * The resource id is resolved to an asset file name. On IOException the error is logged and
	 * null is returned, so callers must handle a null track.
	 */
	protected Music createMusicById(int musicId, boolean isLooping) {
		Music music = null;
		try {
			music = MusicFactory.createMusicFromAsset(musicManager, context,
					App.getRes().getString(musicId));
			music.setLooping(isLooping);
		} catch (final IOException e) {
			Log.e(getClass().getName(), e.toString());
		}
		return music;
	}

	protected Sound createSoundById(int soundId) {
		Sound sound = null;
		try {
			sound = SoundFactory.createSoundFromAsset(soundManager, context,
					App.getRes().getString(soundId));
		} catch (final IOException e) {
			Log.e(getClass().getName(), e.toString());
		}
		return sound;
	}

	/**
	 * play is called only when the track is not already playing, so it is never restarted. A null
	 * or released track is skipped, with the released case logged.
	 */
	private void playMusic(Music music) {
		if (Statistics.getInstance().getSoundEnable()) {
			if (music != null) {
				try {
					if (!music.isPlaying()) {
						music.play();
					}
				} catch (MusicReleasedException e) {
					Log.e(getClass().getSimpleName(), e.toString());
				}
			}
		}
	}
	/**
	 * Run after the sound setting changes: when it is on the current track resumes, and when it is
	 * off the track is paused.
	 */
	public void processSoundEnabling () {
		if (Statistics.getInstance().getSoundEnable()) {
			playMusic(currentMusic);
		} else stopMusic(currentMusic);
	}

	protected void stopMusic(Music music) {
		try {
			if (music != null) {
				if (music.isPlaying()) {
					music.pause();
				}
			}
		} catch (MusicReleasedException e) {
			Log.e(getClass().getSimpleName(), e.toString());
		}
	}

	/**
	 * Compares the resource text, not the ids, so two different ids naming the same asset count as
	 * equal.
	 */
	protected boolean isStringsAtIdsEquals(int idString1, int idString2) {
		return App.getRes().getString(idString1)
				.equals(App.getRes().getString(idString2));
	}

	public void setCurrentMusic(Music music) {
		currentMusic = music;
	}

	public void playCurrentBackgroundMusic() {
		playMusic(currentMusic);
	}

	public void stopCurrentBackgroundMusic() {
		stopMusic(currentMusic);
	}

	public boolean isBackgroundMusicPlaying() {
		return currentMusic.isPlaying();
	}
}
