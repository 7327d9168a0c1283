/*
 * Checks that saved progress survives a restart and that old single-world preference keys are
 * moved under world 0 exactly once. The first test wins a level in one driver, stops it, and
 * checks what a second driver's chooser shows; the other two write raw preferences before
 * GameDriver.start and read them afterwards. The item helper returns a chooser item only if it
 * carries the expected texture, so assertNotNull and assertNull check both presence and picture.
 */
package com.zalnolix.mheater;

import android.content.SharedPreferences;

import com.zalnolix.mheater.graphics.objects.ingredients.Apple;
import com.zalnolix.mheater.graphics.objects.ingredients.Pastry;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void progressWonInPlayIsKeptAndShownByTheChooserAfterARestart() {
        GameDriver.progress().commit();
        // Starts with the same committed progress and opens level 1 of table 0 directly.
        GameDriver first = GameDriver.openLevel(0, 1);
        // Pastry then apple finishes the recipe, and the tap on the end HUD's first child leaves
        // the level before the first controller is paused and stopped.
        first.put(Pastry.class, Apple.class);
        first.run(5);
        first.tap(first.hud().getChildByIndex(0));
        first.controller.pause().stop();

        GameDriver second = GameDriver.start();
        second.tap(second.find(1));
        assertTrue(second.scene() instanceof LevelChooseScene);
        // Levels 0 and 1 must show their dishes and level 2 its empty soup plate, while level 3
        // has no item showing its plate.
        assertNotNull(item(second, 0, R.string.RESULT_PORRIDGE));
        assertNotNull(item(second, 1, R.string.RESULT_APPLE_PIE));
        assertNotNull(item(second, 2, R.string.SOUP_PLATE));
        assertNull(item(second, 3, R.string.GZHEL_PLATE));
    }

    @Test
    public void oldSingleWorldPreferencesAreMigratedOnce() {
        // The old keys have no world prefix; nine levels marked enabled and passed plus the
        // last-level key form the data to migrate.
        SharedPreferences.Editor old = GameDriver.savedPrefs().edit().putInt("last level %s", 1);
        for (int level = 0; level < 9; level++) {
            old.putBoolean(String.format("level[%d]isEnabled", level), true);
            old.putBoolean(String.format("level[%d]isPassed", level), true);
        }
        old.commit();

        GameDriver driver = GameDriver.start();
        SharedPreferences prefs = driver.prefs();
        // After start the preferences version must be 3 and every old level key must reappear
        // under world 0.
        assertEquals(3, prefs.getInt("preferencesVersion", 0));
        for (int level = 0; level < 9; level++) {
            assertTrue(prefs.getBoolean(String.format("world[0]level[%d]isEnabled", level), false));
            assertTrue(prefs.getBoolean(String.format("world[0]level[%d]isPassed", level), false));
        }
        // The last-level key is removed and no prize key is written, while world 0 ends enabled
        // and passed and world 1 with its level 0 ends enabled.
        assertFalse(prefs.contains("last level %s"));
        assertFalse(prefs.contains("world 0 prize"));
        assertTrue(prefs.getBoolean("world[0]isEnabled", false));
        assertTrue(prefs.getBoolean("world[0]isPassed", false));
        assertTrue(prefs.getBoolean("world[1]isEnabled", false));
        assertTrue(prefs.getBoolean("world[1]level[0]isEnabled", false));
    }

    @Test
    public void preferencesOfTheCurrentVersionAreNotMigratedAgain() {
        // With version 3 already stored, the old-style key must stay untouched and no world keys
        // may appear.
        GameDriver.savedPrefs().edit().putInt("preferencesVersion", 3).putBoolean("level[0]isPassed", true).commit();

        GameDriver driver = GameDriver.start();
        assertFalse(driver.prefs().contains("world[0]level[0]isPassed"));
        assertFalse(driver.prefs().contains("world[0]isEnabled"));
        assertTrue(driver.prefs().getBoolean("level[0]isPassed", false));
    }

    /** The chooser's item for this level in view if it shows this texture. */
    private static IEntity item(GameDriver driver, int id, int textureId) {
        // Returns null both when the chooser has no item in view for this id and when the item
        // shows another texture; the texture regions are compared by identity.
        IEntity item = driver.menuItem(id);
        return item != null && ((Sprite) item).getTextureRegion() == driver.texture(textureId) ? item : null;
    }
}
