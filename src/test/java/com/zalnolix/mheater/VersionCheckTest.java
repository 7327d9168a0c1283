/*
 * Robolectric test of AppVersionCheck.isActual when it is called from a non-UI thread. A local
 * server serves version.json with version "2". The test thread keeps the main looper running while
 * the check runs, so anything the check hands to the UI thread can complete, and it expects the
 * answer to be false.
 */
package com.zalnolix.mheater;

import localserver.JsonFileServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;

/** The version check asked from another thread, as AndEngine's update thread asks it when the menu shows. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aNewerVersionAskedOffTheUiThreadIsNotUpToDate() throws Exception {
        Files.write(new File(folder.getRoot(), "version.json").toPath(), "{\"version\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        JsonFileServer server = new JsonFileServer(folder.getRoot(), JsonFileServer.PORT);
        try {
            // Still on the splash: the game has not asked yet.
            MultiScreenActivity activity = Robolectric.buildActivity(MultiScreenActivity.class).setup().get();
            // The one-element array lets the lambda store its result. It starts as true, so the
            // assertion also fails if the thread never sets it.
            boolean[] actual = {true};
            Thread check = new Thread(() -> actual[0] = AppVersionCheck.isActual(activity, R.string.VERSION_UPDATE_URL));
            check.start();
            // The test thread is Robolectric's main looper thread, so idling it between short
            // joins of 10 ms runs any work the check posts to it; without this, a check that waits
            // for the UI thread would never finish.
            while (check.isAlive()) {
                ShadowLooper.idleMainLooper();
                check.join(10);
            }
            assertFalse(actual[0]);
        } finally {
            server.stop();
        }
    }
}
