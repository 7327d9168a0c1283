/*
 * Runs the game against a local JsonFileServer that serves whatever JSON and image files a test
 * writes into its temporary folder, covering the version check, the rater dialog, the pause-screen
 * ad and the notification check with its repeating alarm. Each test gets a new server on the same
 * port, started before it and stopped after it. Helpers write the served files, mark packages as
 * installed through the package manager shadow and deliver the pending alarm by hand, so a test
 * can change the served answer between two deliveries of the check.
 */
package com.zalnolix.mheater;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.hud.PauseSceneHud;
import com.zalnolix.mheater.graphics.hud.UpdateVersionHud;

import localserver.JsonFileServer;

import org.andengine.entity.IEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's servers (ads, version, notifications) answered by the local stand-in server, and the
 * app rater. All tests share one process, as the game's statics do: the version check and the
 * rater act once per process and the downloaded ad is kept, hence the fixed order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServersTest {
    /**
     * Base URL put into ad and image links so that the game downloads them from the local server.
     */
    private static final String SERVER = "http://127.0.0.1:" + JsonFileServer.PORT + "/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private JsonFileServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Each test starts from an empty temporary folder, so a file that was never served is not
        // on the server.
        server = new JsonFileServer(folder.getRoot(), JsonFileServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void test1NewerVersionShowsTheUpdateHudWhoseUpdateOpensTheMarket() throws Exception {
        serve("version.json", "{\"version\":\"2\"}");
        // Keeps this process's one rater try for test 2.
        prefs(AppRater.class.getName()).edit().putBoolean("dontshowagain", true).commit();
        GameDriver driver = GameDriver.start();
        assertTrue(driver.hud() instanceof UpdateVersionHud);

        // Tapping the entity found by 42 must start the market activity for the game's package and
        // also return to the main menu HUD.
        driver.tap(driver.find(42));

        assertEquals("market://details?id=com.zalnolix.mheater",
                shadowOf(driver.activity).getNextStartedActivity().getDataString());
        assertTrue(driver.hud() instanceof MainSceneHud);
    }

    @Test
    public void test2RaterAfterFourLaunchesAndADayRateOpensTheMarketPageOnce() {
        SharedPreferences rater = GameDriver.raterDue();
        GameDriver driver = GameDriver.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The rate button is matched by its text, which is the caption format filled in with the
        // app name.
        String rate = String.format(context.getString(R.string.rate_dialog_caption), context.getString(R.string.app_name));
        GameDriver.button(dialog.getWindow().getDecorView(), rate).performClick();

        assertEquals("market://details?id=com.zalnolix.mheater",
                shadowOf(driver.activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));
        // Rating also stops further prompts and leaves the launch count at 4.
        assertEquals(4, rater.getLong("launch_count", 0));
    }

    @Test
    public void test3WithoutAdsServerThePauseShowsTheBuiltInAd() {
        GameDriver driver = startLevel();

        // No ads.json is served, so the pause HUD opened by this tap must fall back to the
        // built-in ad, whose package is its userData.
        driver.tap(driver.find(24));

        assertTrue(driver.hud() instanceof PauseSceneHud);
        IEntity ad = driver.find(101);
        assertEquals("com.example.kidsadventure", ad.getUserData());
        driver.tap(ad);
        assertEquals("market://details?id=com.example.kidsadventure",
                shadowOf(driver.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void test4PauseAdIsTheFirstNotInstalledPackageWhoseImageDownloads() throws Exception {
        // A real PNG from the app's assets is copied so the ad's image download returns an actual
        // image file.
        Files.copy(new File("src/main/assets/gfx/large/advertise_ka_en.png").toPath(),
                new File(folder.getRoot(), "ad.png").toPath());
        // The first ad's package is installed and the second's image is missing on the server, so
        // the third is the only one that qualifies and must be chosen.
        serve("ads.json", "{\"ads\":["
                + "{\"package\":\"com.example.installed\",\"image\":\"" + SERVER + "ad.png\"},"
                + "{\"package\":\"com.example.noimage\",\"image\":\"" + SERVER + "missing.png\"},"
                + "{\"package\":\"com.example.shown\",\"image\":\"" + SERVER + "ad.png\"}]}");
        install("com.example.installed");
        GameDriver driver = startLevel();
        driver.tap(driver.find(24));
        IEntity ad = driver.find(101);
        assertEquals("com.example.shown", ad.getUserData());

        // Offline the tap does nothing; online it opens the market link.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device offline for the next tap; the saved info is put
        // back afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        driver.tap(ad);
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        driver.tap(ad);
        assertEquals("market://details?id=com.example.shown",
                shadowOf(driver.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void test5NewNotificationShownOnceAndTheAlarmRepeatsTheCheck() throws Exception {
        // Notification version 3 carries a link, and the stored notificationVersion starts below
        // it at the default 0.
        serve("notification.json", "{\"version\":\"3\",\"title\":\"New table\",\"message\":\"Come and cook\","
                + "\"link\":\"market://details?id=com.example.shown\"}");
        GameDriver.start();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("New table", shadowOf(notification).getContentTitle());
        assertEquals("Come and cook", shadowOf(notification).getContentText());
        assertEquals("market://details?id=com.example.shown",
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        assertEquals(3, prefs("AppNotification").getInt("notificationVersion", 0));
        // The check schedules itself again as an RTC alarm half a day ahead, compared with a
        // tolerance of one minute.
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY, alarm.getTriggerAtMs(), 60000);

        // The same version again is not shown again.
        manager.cancelAll();
        // Delivering the same version 3 posts nothing, because 3 is already stored.
        fire(alarm);
        assertEquals(0, shadowOf(manager).size());

        // A newer one for an installed package is skipped, its version kept.
        serve("notification.json", "{\"version\":\"4\",\"title\":\"T\",\"message\":\"M\",\"package\":\"com.example.owned\"}");
        // Version 4 names an installed package: nothing is posted, yet the stored version moves to
        // 4 so this one is not retried.
        install("com.example.owned");
        fire(nextAlarm());
        assertEquals(0, shadowOf(manager).size());
        assertEquals(4, prefs("AppNotification").getInt("notificationVersion", 0));

        // Without a link the notification opens the game; a downloaded image joins the app icon.
        Files.copy(new File("src/main/assets/gfx/large/advertise_ka_en.png").toPath(),
                new File(folder.getRoot(), "image.png").toPath());
        // Version 5 has an image and no link.
        serve("notification.json", "{\"version\":\"5\",\"title\":\"T\",\"message\":\"M\",\"image\":\"" + SERVER + "image.png\"}");
        fire(nextAlarm());
        Notification withImage = shadowOf(manager).getNotification(1);
        assertEquals(MultiScreenActivity.class.getName(), shadowOf(withImage.contentIntent)
                .getSavedIntent().getComponent().getClassName());
        assertNotNull(withImage.getLargeIcon());
        assertEquals(R.drawable.icon, withImage.icon);
        // A new alarm must be pending after each delivery, since fire cancels the delivered one
        // first.
        assertNotNull(nextAlarm());
    }

    /** With progress, continue to the level chooser and open level 1 of the first table. */
    private GameDriver startLevel() {
        // Progress is committed before openLevel, so level 1 of the first table can be opened.
        GameDriver.progress().commit();
        return GameDriver.openLevel(0, 1);
    }

    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf(alarmManager()).getNextScheduledAlarm();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** The system delivers the one-shot alarm (it is then gone) as a broadcast to its receiver. */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Cancelling first removes the alarm from the shadow's schedule, so a later nextAlarm only
        // finds one that the game scheduled anew; idling the main looper then runs the broadcast's
        // receiver.
        alarmManager().cancel(alarm.operation);
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void install(String packageName) {
        // A bare PackageInfo with only its package name is registered, enough for the package
        // manager to report the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void serve(String name, String text) throws Exception {
        // Writing overwrites an earlier file of the same name, so a later serve changes the
        // server's next answer.
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
