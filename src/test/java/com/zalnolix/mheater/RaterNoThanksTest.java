/*
 * Runs one start in which the served version equals the installed one, so no update HUD appears,
 * while the app rater's dialog is due. Pressing its no-thanks button must close the dialog, set
 * dontshowagain and leave launch_count at 4, unlike remind-later, which resets the count to 0. The
 * server is stopped in finally, whatever the assertions do.
 */
package com.zalnolix.mheater;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnolix.mheater.graphics.hud.MainSceneHud;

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

/** The rater's "No thanks", in the same start as a version check that finds the installed version. */
@RunWith(RobolectricTestRunner.class)
public class RaterNoThanksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void raterNoThanksStopsThePromptsAndTheSameVersionShowsNoUpdateHud() throws Exception {
        // The manifest's versionCode is 1.
        Files.write(new File(folder.getRoot(), "version.json").toPath(),
                "{\"version\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        JsonFileServer server = new JsonFileServer(folder.getRoot(), JsonFileServer.PORT);
        // raterDue prepares the rater's preferences before start so the dialog shows during it.
        SharedPreferences rater = GameDriver.raterDue();
        try {
            GameDriver driver = GameDriver.start();
            // With equal versions the main menu HUD stays under the dialog.
            assertTrue(driver.hud() instanceof MainSceneHud);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            String noThanks = context.getString(R.string.rate_dialog_no_thanks);
            GameDriver.button(dialog.getWindow().getDecorView(), noThanks).performClick();

            assertFalse(dialog.isShowing());
            assertTrue(rater.getBoolean("dontshowagain", false));
            assertEquals(4, rater.getLong("launch_count", 0));
        } finally {
            server.stop();
        }
    }
}
