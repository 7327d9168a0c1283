/*
 * Plays one recipe narration track at a time plus a random lose effect, both gated by the recipe
 * sound setting. Each new narration pauses and releases the previous one before a fresh
 * non-looping Music is loaded, so only one narration object is held.
 * continuePlayingCurrentRecipeSound resumes that object after it was paused. The lose effects are
 * loaded once at construction from the MUSIC_PATH asset folder.
 */
package com.zalnolix.mheater.audio;

import android.content.Context;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class RecipeSounds extends BaseSounds {
	private Music currentRecipeSound;
	private Sound loseSound1;
	private Sound loseSound2;
	private Sound loseSound3;
	private Sound loseSound4;

	public RecipeSounds(Context context, MusicManager musicManager,
			SoundManager soundManager) {
		super(context, musicManager, soundManager);

		initSounds(App.getRes().getString(R.string.MUSIC_PATH));
	}

	/**
	 * The asset base path is set on the factory before loading, because the names resolved by
	 * createSoundById are relative to it.
	 */
	private void initSounds(String assetPath) {
		SoundFactory.setAssetBasePath(assetPath);
		loseSound1 = createSoundById(R.string.LOSE_SOUND_1);
		loseSound2 = createSoundById(R.string.LOSE_SOUND_2);
		loseSound3 = createSoundById(R.string.LOSE_SOUND_3);
		loseSound4 = createSoundById(R.string.LOSE_SOUND_4);
	}

	/**
	 * The old narration is removed even when the setting is off. An id of 0 loads nothing, which
	 * is the same 0 that VictorySoundsStorage returns for unmapped ids.
	 */
	public void playRecipeSound(int musicId) {
		stopCurrentRecipeSound();
		if (currentRecipeSound != null) {
			removeCurrentRecipeSound();
		}
		if (Statistics.getInstance().getRecipeSoundEnabled()) {
			if (musicId != 0) {
				Music music_text = createMusicById(musicId, false);
				playMusic(music_text);
				currentRecipeSound = music_text;
				Log.d(getClass().getName(), "currentRecipeSound created!");
			}
		}
	}

	public void continuePlayingCurrentRecipeSound() {
		if (Statistics.getInstance().getRecipeSoundEnabled()) {
			playMusic(currentRecipeSound);
		}
		Log.d(getClass().getName(), "currentRecipeSound played second time!");
	}

	/**
	 * Releases the Music, removes it from the manager and drops the reference; after this,
	 * continuing playback has nothing to play.
	 */
	public void removeCurrentRecipeSound() {
		Log.d(getClass().getName(), "currentRecipeSound released!");
		if (currentRecipeSound != null) {
			currentRecipeSound.release();
		}
		musicManager.remove(currentRecipeSound);
		currentRecipeSound = null;
	}

	public void stopCurrentRecipeSound() {
		stopMusic(currentRecipeSound);
	}

	/**
	 * Each call picks one of the four lose effects at random.
	 */
	public void playLoseSound() {
		if (Statistics.getInstance().getRecipeSoundEnabled()) {
			playRandom(loseSound1, loseSound2, loseSound3, loseSound4);
		}
	}
}
