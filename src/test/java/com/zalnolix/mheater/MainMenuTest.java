/*
 * Tests the main menu reached through GameDriver.start: touched and idle animals, the settings
 * panel, its sound, recipe-voice and language buttons, credits, the erase-progress and exit
 * dialogs, and the click sound. Entities are found by tag with driver.find. Results are read back
 * from shared preferences, from button visibility or scale, and from private fields through
 * GameDriver.field. Tests that need stored settings or progress write them with savedPrefs before
 * start, so the menu is built from them.
 */
package com.zalnolix.mheater;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.android.vending.billing.util.IabHelper;
import com.zalnolix.mheater.graphics.hud.CreditsHud;
import com.zalnolix.mheater.graphics.hud.EraseProgressHud;
import com.zalnolix.mheater.graphics.hud.ExitSceneHud;
import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.objects.animals.IAnimal;
import com.zalnolix.mheater.graphics.screens.MainScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalnolix.mheater.GameDriver.field;
import static com.zalnolix.mheater.GameDriver.savedPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Tags 65 to 68 are the scene's animals. Each must be idle before its touch and animating 0.1
     * s after it. The UP touch ends each gesture before the next animal is touched.
     */
    @Test
    public void touchedAnimalsPlayTheirAnimation() {
        GameDriver driver = GameDriver.start();

        for (int tag = 65; tag <= 68; tag++) {
            IAnimal animal = animal(driver, tag);
            assertFalse(animal.isAnimationPlaying());
            float[] point = driver.viewPoint(animal.getEntity());
            driver.touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
            driver.run(0.1);
            assertTrue("animal " + tag, animal.isAnimationPlaying());
            driver.touch(MotionEvent.ACTION_UP, point[0], point[1]);
        }
    }

    @Test
    public void idleAnimationsComeByThemselves() throws InterruptedException {
        GameDriver driver = GameDriver.start();

        // The idle timer runs in real time, 7 s after the menu was built.
        Thread.sleep(7500);
        driver.run(0.05);

        boolean playing = false;
        for (int tag = 65; tag <= 68; tag++) {
            // The |= keeps the result true once any of the four animals is found animating.
            playing |= animal(driver, tag).isAnimationPlaying();
        }
        assertTrue(playing);

        // Leaving the menu ends its idle timer.
        MainScene menu = (MainScene) driver.scene();
        // Tapping the entity tagged 1 leaves the menu, and the menu must then clear its
        // waitUserEventTimer field.
        driver.tap(driver.find(1));
        assertNull(field(menu, "waitUserEventTimer"));
    }

    @Test
    public void settingsPanelOpensAndCloses() {
        GameDriver driver = GameDriver.start();
        // The panel is the parent of the entity tagged 74, and its x at start is the closed
        // position.
        IEntity panel = driver.find(74).getParent();
        float closedX = panel.getX();

        driver.tap(driver.find(75));
        // Each tap on the entity tagged 75 toggles the panel: it slides 200 to the left, and a
        // second tap brings it back.
        assertEquals(closedX - 200, panel.getX(), 0.01f);

        driver.tap(driver.find(75));
        assertEquals(closedX, panel.getX(), 0.01f);

        // Left open, it closes by itself 4 s later.
        driver.tap(driver.find(75));
        assertEquals(closedX - 200, panel.getX(), 0.01f);
        // The open panel closes by itself after 4 s of game time.
        driver.run(4);
        assertEquals(closedX, panel.getX(), 0.01f);
    }

    @Test
    public void soundButtonStopsAndPlaysTheMusic() {
        GameDriver driver = GameDriver.start();
        MainSceneHud hud = (MainSceneHud) driver.hud();
        driver.tap(driver.find(75));

        driver.tap(driver.find(27));
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the assertion.
        assertFalse(driver.prefs().getBoolean("isSoundEnabled", true));
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());
        // Turning sound off hides the enabled button and shows the disabled one; the second tap
        // swaps them back and restarts the background music.
        assertFalse(hud.getSoundEnabledButton().isVisible());
        assertTrue(hud.getSoundDisabledButton().isVisible());

        driver.tap(driver.find(27));
        assertTrue(driver.prefs().getBoolean("isSoundEnabled", false));
        assertTrue(driver.game().getSounds().isBackgroundMusicPlaying());
        assertTrue(hud.getSoundEnabledButton().isVisible());
        assertFalse(hud.getSoundDisabledButton().isVisible());
    }

    @Test
    public void recipeVoiceButtonSwitchesTheVoiceInRussian() {
        // The recipe voice buttons are checked in Russian, the only locale where they are shown.
        savedPrefs().edit().putString("locale", "ru").commit();
        GameDriver driver = GameDriver.start();
        MainSceneHud hud = (MainSceneHud) driver.hud();
        driver.tap(driver.find(75));

        driver.tap(driver.find(29));
        assertFalse(driver.prefs().getBoolean("isRecipeSoundEnabled", true));
        assertFalse(hud.getSoundRecipeEnabledButton().isVisible());
        assertTrue(hud.getSoundRecipeDisabledButton().isVisible());

        driver.tap(driver.find(29));
        assertTrue(driver.prefs().getBoolean("isRecipeSoundEnabled", false));
        assertTrue(hud.getSoundRecipeEnabledButton().isVisible());
        assertFalse(hud.getSoundRecipeDisabledButton().isVisible());
    }

    @Test
    public void languageButtonCyclesRussianEnglishSpanish() {
        GameDriver driver = GameDriver.start();
        MainSceneHud hud = (MainSceneHud) driver.hud();
        driver.tap(driver.find(75));
        // Before any language change, the recipe voice button is hidden by a scale of 0 rather
        // than by visibility.
        assertEquals(0f, hud.getSoundRecipeEnabledButton().getScaleX(), 0f);

        // The first tap must switch to "es", then "ru", then "en", and each locale is paired with
        // its game title texture.
        String[] cycle = {"es", "ru", "en"};
        int[] titles = {R.string.GAME_TITLE_ES, R.string.GAME_TITLE_RU, R.string.GAME_TITLE_EN};
        for (int i = 0; i < cycle.length; i++) {
            CreditsHud creditsBefore = creditsHud(driver);
            driver.tap(driver.find(74));

            assertEquals(cycle[i], driver.prefs().getString("locale", ""));
            assertEquals(cycle[i], App.getRes().getConfiguration().locale.getLanguage());
            // The visible language button is the new locale's one, leading to the next locale.
            assertEquals(cycle[(i + 1) % cycle.length], driver.find(74).getUserData());
            assertNotNull(GameDriver.sprite(hud, driver.texture(titles[i])));
            // A locale change replaces the CreditsHud held by the graphics, so the instance read
            // before the tap differs from the one read after it.
            assertNotEquals(creditsBefore, creditsHud(driver));
            // The recipe voice buttons are shown in Russian only.
            assertEquals(cycle[i].equals("ru") ? 0.75f : 0f, hud.getSoundRecipeEnabledButton().getScaleX(), 0f);
        }
    }

    @Test
    public void creditsScrollAndBackReturnsToTheMenu() {
        GameDriver driver = GameDriver.start();

        driver.tap(driver.find(25));
        assertTrue(driver.hud() instanceof CreditsHud);
        // The private scrollArea field is the credits column; its y must change within 1 s of game
        // time.
        IEntity column = (IEntity) field(driver.hud(), "scrollArea");
        float y = column.getY();
        driver.run(1);
        assertNotEquals(y, column.getY(), 0.01f);

        driver.tap(driver.find(24));
        assertTrue(driver.hud() instanceof MainSceneHud);
    }

    @Test
    public void eraseProgressYesRemovesProgressButKeepsPurchasesAndSettings() {
        // Seeds progress keys together with a bought world 2, its enabled flag and a disabled
        // recipe voice. Answering yes (tag 62) must remove only the progress keys and return to
        // the menu. The entity tagged 61 is then gone because no progress is left.
        savedPrefs().edit().putInt("preferencesVersion", 3)
                .putBoolean("world[0]level[0]isPassed", true)
                .putBoolean("world[0]level[1]isEnabled", true)
                .putBoolean("world[0]isPassed", true)
                .putBoolean("world[2]isPurchased", true)
                .putBoolean("world[2]isEnabled", true)
                .putBoolean("world[2]level[1]isPassed", true)
                .putBoolean("isRecipeSoundEnabled", false)
                .commit();
        IabHelper.setOwned("pid_table_european");
        GameDriver driver = GameDriver.start();

        driver.tap(driver.find(61));
        // One second of game time lets the erase dialog appear before its answer is tapped.
        driver.run(1);
        assertTrue(driver.hud() instanceof EraseProgressHud);
        driver.tap(driver.find(62));

        SharedPreferences prefs = driver.prefs();
        assertFalse(prefs.contains("world[0]level[0]isPassed"));
        assertFalse(prefs.contains("world[0]level[1]isEnabled"));
        assertFalse(prefs.contains("world[0]isPassed"));
        assertFalse(prefs.contains("world[2]level[1]isPassed"));
        assertTrue(prefs.getBoolean("world[2]isPurchased", false));
        assertTrue(prefs.getBoolean("world[2]isEnabled", false));
        assertFalse(prefs.getBoolean("isRecipeSoundEnabled", true));
        assertTrue(driver.scene() instanceof MainScene);
        assertTrue(driver.hud() instanceof MainSceneHud);
        // No progress left: no restart button.
        assertNull(driver.find(61));
    }

    @Test
    public void eraseProgressNoKeepsProgress() {
        savedPrefs().edit().putInt("preferencesVersion", 3)
                .putBoolean("world[0]level[0]isPassed", true)
                .commit();
        GameDriver driver = GameDriver.start();

        driver.tap(driver.find(61));
        driver.run(1);
        // Answering no (tag 63) keeps the passed level and the entity tagged 61.
        driver.tap(driver.find(63));

        assertTrue(driver.prefs().getBoolean("world[0]level[0]isPassed", false));
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertNotNull(driver.find(61));
    }

    @Test
    public void exitDialogNoReturnsAndYesFinishes() {
        GameDriver driver = GameDriver.start();

        driver.tap(driver.find(20));
        assertTrue(driver.hud() instanceof ExitSceneHud);
        // In the exit dialog opened by tag 20, tag 17 returns to the menu without finishing the
        // activity, and tag 16 finishes it.
        driver.tap(driver.find(17));
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertFalse(driver.activity.isFinishing());

        driver.tap(driver.find(20));
        driver.tap(driver.find(16));
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void buttonsPlayTheClickSoundWhileSoundIsOn() {
        GameDriver driver = GameDriver.start();
        int before = driver.plays("buttonClick");

        // Opening the panel adds exactly one click to the count taken before it.
        driver.tap(driver.find(75));

        assertEquals(before + 1, driver.plays("buttonClick"));

        // Sound off: the switch itself and later buttons are silent.
        driver.tap(driver.find(27));
        driver.tap(driver.find(75));
        // Once sound is off, neither the sound switch tap nor the next panel tap adds a click, so
        // the count stays at before + 1.
        assertEquals(before + 1, driver.plays("buttonClick"));
    }

    /**
     * Scans the scene's direct children for an IAnimal with the given tag. It throws an
     * AssertionError naming the tag, so a missing animal fails the test.
     */
    private static IAnimal animal(GameDriver driver, int tag) {
        for (int i = 0; i < driver.scene().getChildCount(); i++) {
            IEntity child = driver.scene().getChildByIndex(i);
            if (child instanceof IAnimal && child.getTag() == tag) {
                return (IAnimal) child;
            }
        }
        throw new AssertionError("no animal " + tag);
    }

    private static CreditsHud creditsHud(GameDriver driver) {
        // Reads the graphics object's private creditsHud field, which the language test compares
        // before and after each tap.
        return (CreditsHud) field(driver.game().getGraphics(), "creditsHud");
    }
}
