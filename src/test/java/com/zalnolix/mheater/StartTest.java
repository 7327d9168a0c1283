/*
 * Robolectric tests that start the game through GameDriver and check what the first screen leaves
 * behind: the main menu scene and HUD, the menu music playing and the stored locale. The second
 * test checks that a loading dialog whose show is requested from another thread, and whose hide
 * runs before the main looper gets to that show, stays hidden.
 */
package com.zalnolix.mheater;

import android.app.Dialog;

import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.screens.MainScene;
import com.zalnolix.mheater.graphics.screens.ProgressDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMainMenuWithItsMusicAndStoresTheLocale() {
        GameDriver driver = GameDriver.start();

        assertTrue(driver.scene() instanceof MainScene);
        assertTrue(driver.hud() instanceof MainSceneHud);
        assertTrue(driver.game().getSounds().isBackgroundMusicPlaying());
        assertEquals(R.string.MENU_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());
        // The empty default makes this fail when nothing was stored; "en" is expected because
        // Robolectric runs with an English locale unless told otherwise.
        assertEquals("en", driver.prefs().getString("locale", ""));
    }

    @Test
    public void aLoadingDialogHiddenBeforeItsShowRanNeverAppears() throws InterruptedException {
        GameDriver driver = GameDriver.start();
        Dialog loading = ShadowDialog.getLatestDialog();

        // Both helpers (the game's and the framework's), shown from another thread and hidden
        // before the UI thread got to the show.
        Thread show = new Thread(() -> {
            ProgressDialogHelper.get().show(driver.activity);
            com.zalnolix.framework.graphics.scenes.ProgressDialogHelper.get().show(driver.activity);
        });
        show.start();
        // Joining first makes sure both show requests have been made before the hides below.
        show.join();
        ProgressDialogHelper.get().hide();
        com.zalnolix.framework.graphics.scenes.ProgressDialogHelper.get().hide();
        // Only now does the main looper run what the shows posted, so the order under test is show
        // requested, hide, then the UI thread's turn.
        ShadowLooper.idleMainLooper();

        // The latest dialog is still the one from start, so neither helper created a new dialog.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertFalse(loading.isShowing());
    }
}
