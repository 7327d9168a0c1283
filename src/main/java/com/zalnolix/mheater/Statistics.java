/*
 * Persists game progress, settings, purchase details and counters in Android SharedPreferences
 * through one shared instance. Keys are built by formatting world and level indices into string
 * patterns, so a setter and its getter must use the same pattern and arguments. setPreferences
 * must run first: it stores the preferences and a single editor used by every setter, then
 * migrates data saved under older key layouts. Each setter writes through that editor and commits
 * at once, and getters read back with fixed defaults; some getters also derive values, such as
 * opening level 0 of any enabled world.
 */
package com.zalnolix.mheater;

import android.content.SharedPreferences;

import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.levels.world.World;

public class Statistics {
    /**
     * Created eagerly and handed out by getInstance; it holds no preferences until setPreferences
     * is called.
     */
    private static final Statistics INSTANCE = new Statistics();

    /**
     * The %d slots take the world index, then the level index; world 2 level 5 gives
     * "world[2]level[5]isEnabled".
     */
    private static final String LEVEL_ENABLED = "world[%d]level[%d]isEnabled";

    private static final String LEVEL_PASSED = "world[%d]level[%d]isPassed";

    private static final String WORLD_ENABLED = "world[%d]isEnabled";

    private static final String WORLD_PURCHASED = "world[%d]isPurchased";

    private static final String WORLD_PASSED = "world[%d]isPassed";

    private static final String SOUND_ENABLED = "isSoundEnabled";

    private static final String SPECIAL_INGREDIENT = "world[%d]level[%d]ingredient";

    private static final String RECIPE_SOUND_ENABLED = "isRecipeSoundEnabled";

    private static final String TABLES_BOUGHT = "tablesBought";

    private static final String TABLES_LOCKED = "tablesLocked";

    private static final String TABLES_UNLOCKED_4_FREE = "tablesUnlocked4Free";

    public static final String DEFAULT_STRING = "";

    /**
     * Returned by the int getters when their key was never written; isVkPosted treats this exact
     * value as "not posted".
     */
    private static final int DEFAULT_VALUE = -1;

    private static final String PREFERENCES_VERSION = "preferencesVersion";

    /**
     * Written by Protocol after migrating. Protocol compares the stored version against 0, 1 and
     * 2, so adding a migration step needs a higher value and a new branch.
     */
    private static final int CURRENT_VERSION = 3;

    private static final String URI_REFERRER = "uriReferrer[%s]";

    private static final String PURCHASE_PRICE = "[%s]price";

    private static final String PURCHASE_NAME = "[%s]name";

    private static final String VK_POSTED = "vkPosted";

    private static final String LOCALE = "locale";

    private SharedPreferences sharedPreferences;

    /**
     * One editor is shared by every setter and by Protocol, so any commit also flushes changes
     * other code has put but not yet committed.
     */
    private SharedPreferences.Editor editor;


    private Statistics() {

    }

    public static Statistics getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any other instance method, since they all dereference these fields.
     * The editor is created before convert because the migration writes through it.
     */
    public void setPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        editor = sharedPreferences.edit();
        convert();
    }

    private void convert() {
        Protocol protocol = new Protocol();
        protocol.convert();
    }

    /**
     * Clears only the passed flags of worlds and the enabled and passed flags of levels. World
     * enabled and purchased flags, special ingredients, sounds and table counts are kept. The loop
     * bounds come from LevelStorage, so keys for worlds or levels beyond those counts stay.
     */
    public void eraseProgressStatistics() {
        for (int keyWorld = 0; keyWorld < LevelStorage.getWorldsCount(); keyWorld++) {
            editor.remove(String.format(WORLD_PASSED, keyWorld));
            for (int keyLevel = 0; keyLevel < LevelStorage.getWorlds()[keyWorld].getLevelsCount(); keyLevel++) {
                editor.remove(String.format(LEVEL_ENABLED, keyWorld, keyLevel));
                editor.remove(String.format(LEVEL_PASSED, keyWorld, keyLevel));
            }
        }
        editor.commit();
    }

    public void setSoundEnabled(boolean isSoundEnabled) {
        editor.putBoolean(SOUND_ENABLED, isSoundEnabled);
        editor.commit();
    }

    public void setRecipeSoundEnabled(boolean isRecipeSoundEnabled) {
        editor.putBoolean(RECIPE_SOUND_ENABLED, isRecipeSoundEnabled);
        editor.commit();
    }

    public void setLevelEnabled(int keyWorld, int keyLevel, boolean isEnabled) {
        editor.putBoolean(String.format(LEVEL_ENABLED, keyWorld, keyLevel), isEnabled);
        editor.commit();
    }

    public void setLevelPassed(int keyWorld, int keyLevel, boolean isPassed) {
        editor.putBoolean(String.format(LEVEL_PASSED, keyWorld, keyLevel), isPassed);
        editor.commit();
    }

    public void setSpecialIngredient(int keyWorld, int keyLevel, String drawablePath) {
        editor.putString(String.format(SPECIAL_INGREDIENT, keyWorld, keyLevel), drawablePath);
        editor.commit();
    }

    public void setWorldEnabled(int keyWorld, boolean isEnabled) {
        editor.putBoolean(String.format(WORLD_ENABLED, keyWorld), isEnabled);
        editor.commit();
    }

    public void setWorldPassed(int keyWorld) {
        editor.putBoolean(String.format(WORLD_PASSED, keyWorld), true);
        editor.commit();
    }

    public void setWorldPurchased(int keyWorld, boolean isPurchased) {
        editor.putBoolean(String.format(WORLD_PURCHASED, keyWorld), isPurchased);
        editor.commit();
    }

    public void setPurchasePrice(String purchase, String price) {
        editor.putString(String.format(PURCHASE_PRICE, purchase), price);
        editor.commit();
    }

    public void setPurchaseName(String purchase, String name) {
        editor.putString(String.format(PURCHASE_NAME, purchase), name);
        editor.commit();
    }

    public void setVkPosted(int keyTable) {
        editor.putInt(VK_POSTED, keyTable);
        editor.commit();
    }

    /**
     * The pattern is used unformatted as the key, and the getter uses it the same way, so both
     * refer to a single stored entry.
     */
    public void setReferrerGoogleAnalystics(String uri) {
        editor.putString(URI_REFERRER, uri);
        editor.commit();
    }

    public void setLockedTablesCount(int tables) {
        editor.putInt(TABLES_LOCKED, tables);
        editor.commit();
    }

    public void setBoughtTablesCount(int tables) {
        editor.putInt(TABLES_BOUGHT, tables);
        editor.commit();
    }

    public void setUnlocked4FreeTablesCount(int tables) {
        editor.putInt(TABLES_UNLOCKED_4_FREE, tables);
        editor.commit();
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public int getVkPostedTableId() {
        return sharedPreferences.getInt(VK_POSTED, DEFAULT_VALUE);
    }

    /**
     * Both sound flags default to true when never set.
     */
    public boolean getSoundEnabled() {
        return sharedPreferences.getBoolean(SOUND_ENABLED, true);
    }

    public boolean getRecipeSoundEnabled() {
        return sharedPreferences.getBoolean(RECIPE_SOUND_ENABLED, true);
    }

    public String getReferrerGoogleAnalystics() {
        return sharedPreferences.getString(URI_REFERRER, null);
    }

    public void setLocale(String locale) {
        editor.putString(LOCALE, locale);
        editor.commit();
    }

    /**
     * Level 0 of an enabled world counts as enabled even without a stored flag. With world 1
     * enabled and nothing stored, level 0 gives true and level 1 gives false.
     */
    public boolean isLevelEnabled(int keyWorld, int keyLevel) {
        boolean isLevelEnabled = sharedPreferences.getBoolean(String.format(LEVEL_ENABLED, keyWorld, keyLevel), false);
        return isLevelEnabled || (isWorldEnabled(keyWorld) && keyLevel == 0);
    }

    public boolean isLevelPassed(int keyWorld, int keyLevel) {
        return sharedPreferences.getBoolean(String.format(LEVEL_PASSED, keyWorld, keyLevel), false);
    }

    /**
     * In the full version every world reports enabled, whatever is stored.
     */
    public boolean isWorldEnabled(int keyWorld) {
        boolean isWorldEnabled = sharedPreferences.getBoolean(String.format(WORLD_ENABLED, keyWorld), false);
        return isWorldEnabled || Properties.isFullVersion();
    }

    public boolean isWorldPassed(int keyWorld) {
        return sharedPreferences.getBoolean(String.format(WORLD_PASSED, keyWorld), false);
    }

    public boolean isWorldPurchased(int keyWorld) {
        return sharedPreferences.getBoolean(String.format(WORLD_PURCHASED, keyWorld), false);
    }

    public String getSpecialIngredient(int keyWorld, int keyLevel) {
        return sharedPreferences.getString(String.format(SPECIAL_INGREDIENT, keyWorld, keyLevel), null);
    }

    public String getPurchasePrice(String purchase) {
        return sharedPreferences.getString(String.format(PURCHASE_PRICE, purchase), null);
    }

    public String getPurchaseName(String purchase) {
        return sharedPreferences.getString(String.format(PURCHASE_NAME, purchase), null);
    }

    /**
     * Storing -1 through setVkPosted makes this return false again.
     */
    public boolean isVkPosted() {
        return sharedPreferences.getInt(VK_POSTED, DEFAULT_VALUE) != DEFAULT_VALUE;
    }

    /**
     * The three table counters each return -1 when never set, which callers can tell apart from a
     * stored zero.
     */
    public int getLockedTablesCount() {
        return sharedPreferences.getInt(TABLES_LOCKED, DEFAULT_VALUE);
    }

    public int getUnlocked4FreeTablesCount() {
        return sharedPreferences.getInt(TABLES_UNLOCKED_4_FREE, DEFAULT_VALUE);
    }

    public int getBoughtTablesCount() {
        return sharedPreferences.getInt(TABLES_BOUGHT, DEFAULT_VALUE);
    }

    public String getLocale() {
        return sharedPreferences.getString(LOCALE, DEFAULT_STRING);
    }

    /**
     * An inner class, so it reads and writes through the enclosing instance's preferences and
     * editor.
     */
    private class Protocol {
        private static final String OLD_LEVEL_ENABLED = "level[%d]isEnabled";
        private static final String OLD_LEVEL_PASSED = "level[%d]isPassed";
        private static final String OLD_LAST_LEVEL_TOY = "last level %s";
        private static final int RESULT_CAKE_ROOSTER = R.string.RECIPE_TEXT_LINE;
        private static final int RESULT_CAKE_HEAR = R.string.LOCK_PADDING;
        private static final int RESULT_CAKE_BEAR = R.string.LOCK_LABEL;
        private static final int RESULT_CAKE_HORSE = R.string.PURCHASE_BUTTON;
        private static final String LAST_LEVEL_TOY = "world 0 prize";
        private static final String RESULT_DIR = "result/";
        private static final int FIRST_WORLD = 0;
        private static final int DEFAULT_WORLD = 0;
        private static final int SECOND_WORLD = 1;
        private static final int FREE_NEW_YEAR_WORLD = 2;
        private static final int FULL_NEW_YEAR_WORLD = 4;

        private void convert() {
            // A missing version reads as 0. The version is written only at the end, so data at
            // version 0 passes through all three branches in turn. Data at version 1 skips this
            // one and runs the later two.
            if (sharedPreferences.getInt(PREFERENCES_VERSION, 0) == 0) {
                for (int keyLevel = 0; keyLevel < LevelStorage.getWorlds()[DEFAULT_WORLD].getLevelsCount(); keyLevel++) {
                    convertLevelKey(OLD_LEVEL_ENABLED, Statistics.LEVEL_ENABLED, keyLevel);
                    convertLevelKey(OLD_LEVEL_PASSED, Statistics.LEVEL_PASSED, keyLevel);
                }
                // Removes the unformatted patterns themselves as keys; the formatted per-level
                // keys are already removed in convertLevelKey.
                editor.remove(OLD_LEVEL_ENABLED);
                editor.remove(OLD_LEVEL_PASSED);
                editor.commit();
                // This step leaves the result under LAST_LEVEL_TOY, which editSpecialIngredientKey
                // then reads in the next branch.
                convertLastLevelToyKey();
                introduceWorldStatistics();
            }
            if (sharedPreferences.getInt(PREFERENCES_VERSION, 0) <= 1) {
                editSpecialIngredientKey();
            }
            // Only in the free version. With the full version this branch is skipped and only the
            // version number is updated.
            if (sharedPreferences.getInt(PREFERENCES_VERSION, 0) <= 2
                    && !Properties.isFullVersion()) {
                // Worlds 0 and 1 are opened unconditionally for every free install being migrated.
                setWorldEnabled(FIRST_WORLD, true);
                setWorldEnabled(SECOND_WORLD, true);
                // Progress of the free new year world moves to the full new year world
                if (isWorldEnabled(FREE_NEW_YEAR_WORLD)) {
                    // The free world is disabled before its levels are checked, so isLevelEnabled
                    // for level 0 no longer counts it enabled by default and relies only on the
                    // stored flag.
                    setWorldEnabled(FREE_NEW_YEAR_WORLD, false);
                    setWorldEnabled(FULL_NEW_YEAR_WORLD, true);
                    World currentWorld = LevelStorage.getWorlds()[FREE_NEW_YEAR_WORLD];
                    for (int keyLevel = 0; keyLevel < currentWorld.getLevelsCount(); keyLevel++) {
                        if (isLevelEnabled(FREE_NEW_YEAR_WORLD, keyLevel)) {
                            // This put is not committed here; the setLevelEnabled call on the next
                            // line commits it through the shared editor.
                            editor.putBoolean(String.format(Statistics.LEVEL_ENABLED, FREE_NEW_YEAR_WORLD, keyLevel), false);
                            setLevelEnabled(FULL_NEW_YEAR_WORLD, keyLevel, true);
                        }
                        if (isLevelPassed(FREE_NEW_YEAR_WORLD, keyLevel)) {
                            editor.putBoolean(String.format(Statistics.LEVEL_PASSED, FREE_NEW_YEAR_WORLD, keyLevel), false);
                            setLevelPassed(FULL_NEW_YEAR_WORLD, keyLevel, true);
                        }
                    }
                }
                // Drops the special ingredient stored for world 0, level index 8, which
                // editSpecialIngredientKey may have written.
                editor.remove(String.format(Statistics.SPECIAL_INGREDIENT, FIRST_WORLD, 8));
                editor.commit();
            }
            // Runs on every start, so a store already at the current version is simply rewritten
            // with the same number.
            setPreferencesVersion();
        }

        /**
         * Moves the string under LAST_LEVEL_TOY into the special ingredient key of world 0, level
         * index 8, then deletes the old key even if it was absent.
         */
        private void editSpecialIngredientKey() {
            String ingredient = sharedPreferences.getString(LAST_LEVEL_TOY, null);
            if (ingredient != null) {
                String ingredientInStatistics = null;
                // Only a value containing "result/" is kept, with that part removed; "result/x"
                // becomes "x". Any other value leaves null, which is what gets stored.
                if (ingredient.contains(RESULT_DIR)) {
                    ingredientInStatistics = ingredient.replace(RESULT_DIR, "");
                }
                editor.putString(String.format(Statistics.SPECIAL_INGREDIENT, FIRST_WORLD, 8), ingredientInStatistics);
                editor.commit();
            }
            editor.remove(LAST_LEVEL_TOY);
            editor.commit();
        }

        /**
         * If the last level of world 0 was passed, marks world 0 passed and opens world 1 and its
         * first level. With 10 levels in world 0, index 9 is checked.
         */
        private void introduceWorldStatistics() {
            int keyLevelLast = LevelStorage.getWorlds()[DEFAULT_WORLD].getLevelsCount() - 1;
            if (isLevelPassed(DEFAULT_WORLD, keyLevelLast)) {
                setWorldPassed(DEFAULT_WORLD);
                setWorldEnabled(SECOND_WORLD, true);
                setLevelEnabled(SECOND_WORLD, 0, true);
            }
            editor.commit();
        }

        /**
         * Maps the old int value to a string resource and stores it under the new key. A missing
         * key reads as 0, and 0 or any unmatched value falls to the default case.
         */
        private void convertLastLevelToyKey() {
            int lastLevelToy = sharedPreferences.getInt(OLD_LAST_LEVEL_TOY, 0);
            String ingredientPath;
            switch (lastLevelToy) {
                case RESULT_CAKE_ROOSTER:
                    ingredientPath = App.getRes().getString(R.string.RESULT_CAKE_ROOSTER);
                    break;
                case RESULT_CAKE_HEAR:
                    ingredientPath = App.getRes().getString(R.string.RESULT_CAKE_HEAR);
                    break;
                case RESULT_CAKE_BEAR:
                    ingredientPath = App.getRes().getString(R.string.RESULT_CAKE_BEAR);
                    break;
                case RESULT_CAKE_HORSE:
                    ingredientPath = App.getRes().getString(R.string.RESULT_CAKE_HORSE);
                    break;
                default:
                    ingredientPath = App.getRes().getString(R.string.RESULT_CAKE_BEAR);
                    break;
            }
            editor.putString(LAST_LEVEL_TOY, ingredientPath);
            editor.remove(OLD_LAST_LEVEL_TOY);
            editor.commit();
        }

        /**
         * Copies one boolean from the old per-level key to the world 0 key; level 3 moves
         * "level[3]isEnabled" to "world[0]level[3]isEnabled". A missing old key is copied as
         * false.
         */
        private void convertLevelKey(String oldKey, String newKey, int keyLevel) {
            boolean levelStatistics = sharedPreferences.getBoolean(String.format(oldKey, keyLevel), false);
            editor.putBoolean(String.format(newKey, DEFAULT_WORLD, keyLevel), levelStatistics);
            editor.remove(String.format(oldKey, keyLevel));
            editor.commit();
        }

        private void setPreferencesVersion() {
            editor.putInt(PREFERENCES_VERSION, CURRENT_VERSION);
            editor.commit();
        }
    }
}
