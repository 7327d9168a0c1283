/*
 * Shared base for the sound classes: it turns string resource ids into asset-backed Music and
 * Sound objects and wraps playing and pausing them. Music only starts when MultiScreenActivity's
 * state is not LOCK. Effects play unconditionally here, and any setting check is left to
 * subclasses that override playSound. Failures to load or play are logged instead of thrown.
 */
package com.zalnolix.mheater.audio;

import android.content.Context;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.MultiScreenActivity;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public abstract class BaseSounds {
	protected final Context context;
	protected final MusicManager musicManager;
	protected final SoundManager soundManager;

	public BaseSounds(Context context, MusicManager musicManager,
			SoundManager soundManager) {
		this.context = context;
		this.musicManager = musicManager;
		this.soundManager = soundManager;
	}

	/**
	 * A track that is already playing is left alone, and null or released tracks are skipped. The
	 * debug log is written whether or not playback started.
	 */
	protected void playMusic(Music music) {
		if (MultiScreenActivity.getState() != MultiScreenActivity.State.LOCK) {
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
		Log.d(getClass().getName(), "music debug. playMusic(Music music) called");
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
		Log.d(getClass().getName(), "music debug. stopMusic(Music music) called");
	}

	/**
	 * Picks one sound uniformly: with four sounds, nextInt(4) returns 0 to 3. The array must not
	 * be empty, since nextInt(0) throws IllegalArgumentException. The call goes through playSound
	 * so that subclass checks apply.
	 */
	protected void playRandom(Sound... sounds) {
		Random random = new Random();
		int next = random.nextInt(sounds.length);
		playSound(sounds[next]);
	}

	protected void playSound(Sound sound) {
		sound.play();
	}

	/**
	 * A load failure yields null after logging, so setLooping is only reached for a loaded track.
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
}
