/*
 * Central player for the game's audio: it owns the three looping background tracks, the one-shot
 * effects and a RecipeSounds instance for narration, all loaded in the constructor from the
 * MUSIC_PATH asset folder. One background track is current, starting with the menu track.
 * setCurrentMusic pauses it and switches by resource id, and playCurrentMusic or
 * processSoundEnabling resume it when sound is enabled. Stopping music, or playing the win or
 * cooking effect, also pauses the narration so it does not overlap them. Effects go through the
 * overridden playSound and so respect the sound setting.
 */
package com.zalnolix.mheater.audio;

import android.content.Context;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class Sounds extends BaseSounds {
	/**
	 * Only the level track is turned down, to 30 percent of full volume, right after it loads.
	 */
	private final static float LEVEL_MUSIC_VOLUME = 0.3f;
	private Sound buttonClick;
	private Sound winSoundDefault;
	private Sound recipeShow;
	private Sound heaterOpen;
	private Sound ingredientPut;
	private Sound cookingSound;
	private Sound mew1;
	private Sound mew2;
	private Sound loseSoundDflt;
	private Music foreignBackgroundMusic;
	private Music menuBackgroundMusic;
	private Music levelBackgroundMusic;
	private Music currentMusic;

	/**
	 * Holds the last id passed to setCurrentMusic, even one that matched no track.
	 */
	private int currentMusicId;

	private Sound lockDoors;
	private RecipeSounds recipeSounds;

	public Sounds(Context context, MusicManager musicManager,
			SoundManager soundManager) {
		super(context, musicManager, soundManager);
		recipeSounds = new RecipeSounds(context, musicManager, soundManager);
		String pathForLoadSound = App.getRes().getString(R.string.MUSIC_PATH);
		initMusic(pathForLoadSound);
		initSounds(pathForLoadSound);
		currentMusic = menuBackgroundMusic;
	}

	private void initMusic(String assetPath) {
		MusicFactory.setAssetBasePath(assetPath);
		levelBackgroundMusic = createMusicById(R.string.LEVEL_BACKGROUND_MUSIC,
				true);
		levelBackgroundMusic.setVolume(LEVEL_MUSIC_VOLUME);
		menuBackgroundMusic = createMusicById(R.string.MENU_BACKGROUND_MUSIC,
				true);
		foreignBackgroundMusic = createMusicById(
				R.string.FOREIGN_BACKGROUND_MUSIC, true);
	}

	private void initSounds(String assetPath) {
		SoundFactory.setAssetBasePath(assetPath);
		winSoundDefault = createSoundById(R.string.WIN_SOUND);
		buttonClick = createSoundById(R.string.BUTTON_CLICK_SOUND);
		recipeShow = createSoundById(R.string.RECIPE_SHOW_SOUND);
		heaterOpen = createSoundById(R.string.HEATER_OPEN);
		ingredientPut = createSoundById(R.string.INGREDIENT_PUT_SOUND);
		cookingSound = createSoundById(R.string.COOCKING_SOUND);
		mew1 = createSoundById(R.string.MEW1_SOUND);
		mew2 = createSoundById(R.string.MEW2_SOUND);
		loseSoundDflt = createSoundById(R.string.LOSE_SOUND_DEFAULT);
		lockDoors = createSoundById(R.string.LOCK_DOORS);
	}

	/**
	 * The old track is paused before switching, so two loops do not play together. An unknown id
	 * leaves currentMusic unchanged, but the id is still recorded and the track was still paused.
	 */
	public void setCurrentMusic(final int musicId) {
		currentMusicId = musicId;
		stopMusic(currentMusic);
		switch (musicId) {
		case R.string.MENU_BACKGROUND_MUSIC:
			currentMusic = menuBackgroundMusic;
			break;
		case R.string.LEVEL_BACKGROUND_MUSIC:
			currentMusic = levelBackgroundMusic;
			break;
		case R.string.FOREIGN_BACKGROUND_MUSIC:
			currentMusic = foreignBackgroundMusic;
			break;
		default:
			break;
		}
		Log.d(getClass().getName(), "music debug. setBackGroundMusic() called");
	}

	/**
	 * Background music needs both the sound setting on and a non-LOCK activity state; the state is
	 * checked in playMusic.
	 */
	public void playCurrentMusic() {
		if (Statistics.getInstance().getSoundEnabled()) {
			playMusic(currentMusic);
		}
	}

	public void stopCurrentMusic() {
		stopMusic(currentMusic);
		recipeSounds.stopCurrentRecipeSound();
		Log.d(getClass().getName(), "music debug. stopCurrentMusic() called");
	}

	public boolean isBackgroundMusicPlaying() {
		return currentMusic.isPlaying();
	}

	public int getCurrentBackgroundMusicId() {
		return currentMusicId;
	}

	/**
	 * Narration is paused even when sound is off. In that case the win effect itself stays silent.
	 */
	public void playWinSound() {
		recipeSounds.stopCurrentRecipeSound();
		if (Statistics.getInstance().getSoundEnabled()) {
			playSound(winSoundDefault);
		}
	}
	public void playButtonClickSound(){
		playSound(buttonClick);
	}

	public void playRecipeShow() {
		playSound(recipeShow);
	}

	public void playHeaterOpen() {
		playSound(heaterOpen);
	}

	/**
	 * The narration is paused, not released.
	 */
	public void playCookingSound() {
		recipeSounds.stopCurrentRecipeSound();
		playSound(cookingSound);
	}

	public void playDoorsLocked() {
		playSound(lockDoors);
	}

	public void playIngredientPutSound() {
		playSound(ingredientPut);
	}

	/**
	 * Reuses the ingredient put effect, since no separate balloon sound is loaded.
	 */
	public void playBaloonPop() {
		playSound(ingredientPut);
	}

	public void playMewSound() {
		playRandom(mew1, mew2);
	}

	public void playLoseSound() {
		playSound(loseSoundDflt);
	}

	/**
	 * Every effect here is silent while sound is off in the settings.
	 */
	@Override
	protected void playSound(Sound sound) {
		if (Statistics.getInstance().getSoundEnabled()) {
			super.playSound(sound);
		}
	}

	/**
	 * Called after the setting changes. Unlike stopCurrentMusic, it leaves the narration
	 * untouched.
	 */
	public void processSoundEnabling() {
		if (Statistics.getInstance().getSoundEnabled()) {
			playMusic(currentMusic);
		} else {
			Log.d(getClass().getName(),
					"music debug. stop in processSoundEnabling() called");
			stopMusic(currentMusic);
		}
	}

	public RecipeSounds getRecipeSounds() {
		return recipeSounds;
	}
}
