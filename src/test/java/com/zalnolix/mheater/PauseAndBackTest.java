/*
 * Tests pausing, resuming and the back key from the game, the level chooser, the tutorial, the
 * menus and dialogs, and the screen-off broadcast. Levels are opened through GameDriver.openLevel
 * after the progress from GameDriver.progress is committed, and game time is advanced with run. A
 * paused game keeps the GameScene under a PauseScene child scene with PauseSceneHud on top.
 * assertMusic checks both which background music resource is current and that it is playing.
 */
package com.zalnolix.mheater;

import android.content.Context;
import android.content.Intent;

import com.zalnolix.mheater.audio.Sounds;
import com.zalnolix.mheater.graphics.hud.CartoonHud;
import com.zalnolix.mheater.graphics.hud.CookKolobokCaptionHud;
import com.zalnolix.mheater.graphics.hud.CreditsHud;
import com.zalnolix.mheater.graphics.hud.EraseProgressHud;
import com.zalnolix.mheater.graphics.hud.ExitSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneStudyHud;
import com.zalnolix.mheater.graphics.hud.LevelEndHud;
import com.zalnolix.mheater.graphics.hud.LevelSceneHud;
import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.hud.PauseSceneHud;
import com.zalnolix.mheater.graphics.hud.StoreHud;
import com.zalnolix.mheater.graphics.objects.ingredients.Apple;
import com.zalnolix.mheater.graphics.objects.ingredients.Onion;
import com.zalnolix.mheater.graphics.objects.ingredients.Pastry;
import com.zalnolix.mheater.graphics.objects.ingredients.Sausage;
import com.zalnolix.mheater.graphics.screens.CartoonScene;
import com.zalnolix.mheater.graphics.screens.GameScene;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.graphics.screens.MainScene;
import com.zalnolix.mheater.graphics.screens.PauseScene;
import com.zalnolix.mheater.graphics.screens.StoreScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PauseAndBackTest {

    @Test
    public void pauseButtonFreezesTheRoundUnderThePauseHudAndContinueResumesIt() {
        GameDriver driver = startAtLevelOne();
        driver.put(Pastry.class, Apple.class);
        // The recipe is complete; its check takes about 5 s of game time and waits while paused.
        driver.tap(driver.find(24));
        assertTrue(driver.hud() instanceof PauseSceneHud);
        assertTrue(driver.scene() instanceof GameScene);
        assertTrue(driver.scene().getChildScene() instanceof PauseScene);
        assertLevelMusicPlaying(driver);
        // Eight seconds is more than the usual 5 s check, so finding the pause HUD still shown
        // proves the check waits while paused.
        driver.run(8);
        assertTrue(driver.hud() instanceof PauseSceneHud);

        // Continue (tag 26) removes the PauseScene child, and 6 s later the winning level-end HUD,
        // tag 1, appears.
        driver.tap(driver.find(26));
        assertTrue(driver.hud() instanceof GameSceneHud);
        assertNull(driver.scene().getChildScene());
        driver.run(6);
        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(1, driver.hud().getTag());
    }

    @Test
    public void backKeyAndLeavingTheAppPauseTheLevelAndExitGoesToTheChooser() {
        GameDriver driver = startAtLevelOne();
        // The first back pauses the level, and the second leaves it for the chooser with the
        // foreign background music.
        driver.back();
        assertTrue(driver.hud() instanceof PauseSceneHud);
        assertTrue(driver.scene().getChildScene() instanceof PauseScene);
        driver.back();
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertMusic(driver, R.string.FOREIGN_BACKGROUND_MUSIC);

        driver.tap(driver.menuItem(1));
        // controller drives the activity lifecycle. Pause stands for leaving the app: the level
        // shows the pause HUD and its music stops.
        driver.controller.pause();
        assertTrue(driver.hud() instanceof PauseSceneHud);
        assertTrue(driver.scene().getChildScene() instanceof PauseScene);
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());
        driver.controller.resume();
        // After resume and one second, the level stays paused but its music plays again. Exit (tag
        // 28) returns to the chooser and its music.
        driver.run(1);
        assertTrue(driver.hud() instanceof PauseSceneHud);
        assertLevelMusicPlaying(driver);

        driver.tap(driver.find(28));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.hud() instanceof LevelSceneHud);
        assertMusic(driver, R.string.FOREIGN_BACKGROUND_MUSIC);
    }

    @Test
    public void pauseSoundAndVoiceButtonsSwitchAndExitFromTheTutorialGoesToTheMainMenu() {
        GameDriver.savedPrefs().edit().putString("locale", "ru").commit();
        GameDriver driver = GameDriver.start();
        // Tags 1 and 18 and two taps on the first HUD child lead into the tutorial round, where
        // tag 24 opens the pause HUD. The locale is Russian so the recipe voice button is shown.
        driver.tap(driver.find(1));
        driver.tap(driver.find(18));
        driver.tap(driver.hud().getChildByIndex(0));
        driver.tap(driver.hud().getChildByIndex(0));
        driver.tap(driver.find(24));
        PauseSceneHud pause = (PauseSceneHud) driver.hud();
        assertLevelMusicPlaying(driver);

        driver.tap(driver.find(27));
        assertFalse(driver.prefs().getBoolean("isSoundEnabled", true));
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());
        assertFalse(pause.getSoundEnabledButton().isVisible());
        assertTrue(pause.getSoundDisabledButton().isVisible());

        driver.tap(driver.find(29));
        assertFalse(driver.prefs().getBoolean("isRecipeSoundEnabled", true));
        assertFalse(pause.getSoundRecipeEnabledButton().isVisible());
        assertTrue(pause.getSoundRecipeDisabledButton().isVisible());

        // Exiting from the tutorial leads to the main menu rather than the chooser. With sound
        // switched off, the music is still stopped a second later.
        driver.tap(driver.find(28));
        assertTrue(driver.scene() instanceof MainScene);
        assertTrue(driver.hud() instanceof MainSceneHud);
        driver.run(1);
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());
    }

    @Test
    public void backKeyWalksTheMenusAndTheTutorial() {
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(25));
        assertTrue(driver.hud() instanceof CreditsHud);
        int clicks = driver.plays("buttonClick");
        driver.back();
        assertTrue(driver.hud() instanceof MainSceneHud);
        // The back key always plays the button click.
        assertEquals(clicks + 1, driver.plays("buttonClick"));

        driver.tap(driver.find(70));
        assertTrue(driver.scene() instanceof StoreScene);
        assertTrue(driver.hud() instanceof StoreHud);
        driver.back();
        assertTrue(driver.scene() instanceof MainScene);

        driver.tap(driver.find(1));
        assertTrue(driver.hud() instanceof CartoonHud);
        assertTrue(driver.scene() instanceof CartoonScene);
        // In the tutorial, each back steps through the caption, study, game and pause HUDs, and
        // then leaves for the main menu with the menu music.
        driver.back();
        assertTrue(driver.hud() instanceof CookKolobokCaptionHud);
        driver.back();
        assertTrue(driver.hud() instanceof GameSceneStudyHud);
        driver.back();
        assertTrue(driver.hud() instanceof GameSceneHud);
        driver.back();
        assertTrue(driver.hud() instanceof PauseSceneHud);
        driver.back();
        assertTrue(driver.scene() instanceof MainScene);
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertMusic(driver, R.string.MENU_BACKGROUND_MUSIC);

        // Back on the main menu opens the exit dialog after 2 s, and back in that dialog finishes
        // the activity.
        driver.back();
        driver.run(2);
        assertTrue(driver.hud() instanceof ExitSceneHud);
        driver.back();
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void backKeyLeavesTheChooserAndDialogsAndRetriesOrEndsARound() {
        GameDriver driver = startAtLevelOne();
        driver.put(Onion.class, Sausage.class);
        driver.run(6);
        assertEquals(9, driver.hud().getTag());
        // Back on the losing HUD, tag 9, retries the round with the game HUD. Back on the winning
        // HUD, tag 1, goes to the chooser.
        driver.back();
        assertTrue(driver.hud() instanceof GameSceneHud);

        driver.put(Pastry.class, Apple.class);
        driver.run(6);
        assertEquals(1, driver.hud().getTag());
        driver.back();
        assertTrue(driver.scene() instanceof LevelChooseScene);

        driver.back();
        assertTrue(driver.scene() instanceof MainScene);
        driver.tap(driver.find(61));
        driver.run(2);
        assertTrue(driver.hud() instanceof EraseProgressHud);
        // Back in the erase dialog closes it without erasing, so the level passed before stays
        // set.
        driver.back();
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertTrue(driver.prefs().getBoolean("world[0]level[0]isPassed", false));
    }

    @Test
    public void screenOffLocksTheMusicAndUserPresentUnlocksIt() {
        GameDriver driver = GameDriver.start();
        Context app = RuntimeEnvironment.getApplication();
        // After the screen-off broadcast, a pause and resume do not restart the music. Only the
        // user-present broadcast brings the menu music back.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        driver.run(0.1);
        driver.controller.pause();
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());
        driver.controller.resume();
        driver.run(1);
        assertFalse(driver.game().getSounds().isBackgroundMusicPlaying());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        driver.run(1);
        assertMusic(driver, R.string.MENU_BACKGROUND_MUSIC);
    }

    /** Progress: the tutorial passed and level 1 open; continue, then level 1 from the chooser. */
    private static GameDriver startAtLevelOne() {
        // Commits progress() as it is, without the extra enabled key that GameRoundTest's
        // startLevel adds.
        GameDriver.progress().commit();
        return GameDriver.openLevel(0, 1);
    }

    private static void assertLevelMusicPlaying(GameDriver driver) {
        assertMusic(driver, R.string.LEVEL_BACKGROUND_MUSIC);
    }

    private static void assertMusic(GameDriver driver, int musicId) {
        Sounds sounds = driver.game().getSounds();
        // Checking both the resource id and the playing flag catches the right track stopped as
        // well as a wrong track playing.
        assertEquals(musicId, sounds.getCurrentBackgroundMusicId());
        assertTrue(sounds.isBackgroundMusicPlaying());
    }
}
