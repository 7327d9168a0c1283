/*
 * Persists game settings and progress in SharedPreferences through a single eagerly created
 * instance: sound on/off, a stored volume, per-level enabled and passed flags, and a toy id.
 * setPreferences must run before any other method, since every setter writes through the cached
 * editor and every getter reads the stored preferences, both null until then. Each setter commits
 * at once, and each getter supplies its own default for keys never written.
 */
package com.zalnolix.framework;

import android.content.SharedPreferences;
import android.util.Log;

public class Statistics {

    /**
     * Private constructor plus the static INSTANCE below make getInstance the only way to reach
     * this object.
     */
    private Statistics() {}

    private final static Statistics INSTANCE = new Statistics();

    public static Statistics getInstance() {
        return INSTANCE;
    }

    private final static String SOUND_ENABLED = "isSoundEnabled";
    private final static String OLD_VOLUME = "oldVolume";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Per-level key templates: level 3 formats to "level[3]isEnabled" and "level[3]isPassed".
     */
    private static final String LEVEL_ENABLED = "level[%d]isEnabled";
    private static final String LEVEL_PASSED = "level[%d]isPassed";

    private static final String LAST_LEVEL_TOY = "last level %s";

    public void setPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // One Editor is created here and reused by every setter, so each setter's put is followed
        // by its own commit.
        this.editor = sharedPreferences.edit();
    }

    public void setSoundEnabled(boolean isEnable) {
        editor.putBoolean(SOUND_ENABLED, isEnable);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    public void setOldVolume(int volume) {
        editor.putInt(OLD_VOLUME, volume);
        editor.commit();
    }

    public void setLevelEnable(int levelNumber) {
        // Only true is ever written; no method in this class clears a level flag.
        editor.putBoolean(String.format(LEVEL_ENABLED, levelNumber), true);
        editor.commit();
    }

    public void setLevelPassed(int levelNumber) {
        editor.putBoolean(String.format(LEVEL_PASSED, levelNumber), true);
        editor.commit();
    }

    public void setLastLevelToyId(int toyId) {
        editor.putInt(LAST_LEVEL_TOY, toyId);
        editor.commit();
    }

    public boolean getSoundEnable() {
        // Sound counts as enabled until a value has been stored.
        return sharedPreferences.getBoolean(SOUND_ENABLED, true);
    }

    public int getOldVolume() {
        return sharedPreferences.getInt(OLD_VOLUME, 0);
    }

    public boolean isLevelEnabled(int levelNumber) {
        boolean levelEnableMark = sharedPreferences.getBoolean(String.format(LEVEL_ENABLED, levelNumber), false);
        Log.e(Statistics.this.getClass().toString(), String.format("levelEnableMark: %s, isEnableInPref: %s", String.valueOf(levelEnableMark), sharedPreferences.getBoolean(String.format(LEVEL_ENABLED, levelNumber), false)));
        // Level 0 is always reported as enabled, even with no stored flag; any other level needs
        // setLevelEnable to have been called.
        return levelEnableMark  || levelNumber == 0;
    }

    public boolean isLevelPassed(int levelNumber) {
        return sharedPreferences.getBoolean(String.format(LEVEL_PASSED, levelNumber), false);
    }

    public int getLastLevelToyId() {
        return sharedPreferences.getInt(LAST_LEVEL_TOY, 0);
    }
}
