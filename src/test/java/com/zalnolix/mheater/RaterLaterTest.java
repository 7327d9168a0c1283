/*
 * Runs one game start in which the served version is newer than the installed one, so the update
 * HUD shows, while the app rater's dialog is also due. The test presses the dialog's remind-later
 * button and checks the rater's preferences, then taps the update skip button and expects the main
 * menu HUD. The JsonFileServer serves the temporary folder for the whole test and is stopped in
 * finally, so a failed assertion still frees its port.
 */
package com.zalnolix.mheater;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.hud.UpdateVersionHud;

import localserver.JsonFileServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rater's "Later" and the update HUD's skip, both in the one start where each acts. */
@RunWith(RobolectricTestRunner.class)
public class RaterLaterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void raterLaterResetsTheLaunchCountAndUpdateSkipReturnsToTheMainMenu() throws Exception {
        // Version 2 is above the installed version, which is what brings up the update HUD at
        // start.
        Files.write(new File(folder.getRoot(), "version.json").toPath(),
                "{\"version\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        JsonFileServer server = new JsonFileServer(folder.getRoot(), JsonFileServer.PORT);
        // raterDue prepares the rater's preferences so that its dialog appears during this start.
        SharedPreferences rater = GameDriver.raterDue();
        try {
            GameDriver driver = GameDriver.start();
            assertTrue(driver.hud() instanceof UpdateVersionHud);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            String later = context.getString(R.string.rate_dialog_remind_me_later);
            GameDriver.button(dialog.getWindow().getDecorView(), later).performClick();

            assertFalse(dialog.isShowing());
            // Later resets launch_count to 0 without setting dontshowagain, so the rater can ask
            // again.
            assertEquals(0, rater.getLong("launch_count", -1));
            assertFalse(rater.getBoolean("dontshowagain", false));

            driver.tap(driver.find(Events.UPDATE_SKIP_BUTTON));

            assertTrue(driver.hud() instanceof MainSceneHud);
        } finally {
            server.stop();
        }
    }
}
