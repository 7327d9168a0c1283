/*
 * Fetches a JSON notification description from a configured URL, posts at most one notification
 * per new version, and reschedules itself every half day. update runs updateContent and then
 * scheduleAlarm; the alarm's broadcast reaches AlarmReceiver, which calls update again, forming a
 * repeating cycle. Downloaded content goes through createNotification, which compares its version
 * with the one stored in shared preferences, skips apps already installed, fetches an optional
 * large icon and builds the notification. The single shared instance has no changing fields; the
 * stored version is the only persistent state.
 */
package com.zalnolix.mheater;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zalnolix.mheater.common.Helpers;
import com.zalnolix.mheater.net.BitmapDownload;
import com.zalnolix.mheater.net.JSONDownload;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNotification {
    private static final AppNotification instance = new AppNotification();
    private static final int UPDATE_PATH_ID = R.string.NOTIFICATION_UPDATE_PATH;
    private static final int ICON_ID = R.drawable.icon;
    /**
     * A fixed id means each new notification replaces any earlier one still showing.
     */
    private static final int NOTIFICATION_ID = 1;

    private static final String NOTIFICATION_VERSION = "notificationVersion";
    private static final String VERSION = "version";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String IMAGE_PATH = "image";
    private static final String LINK = "link";
    private static final String PACKAGE = "package";

    public static AppNotification get() {
        return instance;
    }

    public void update(Context context) {
        updateContent(context);
        scheduleAlarm(context);
    }

    public void updateContent(Context context) {
        JSONDownload jsonDownload = new JSONDownload();
        String updatePath = App.getRes().getString(UPDATE_PATH_ID);
        // An empty configured path skips fetching, but update still schedules the next alarm.
        if (!Helpers.String.isNullOrEmpty(updatePath)) {
            try {
                jsonDownload.execute(updatePath);
                // Blocks the caller for up to five seconds; a timeout, interruption or failed task
                // is logged and no notification is made.
                String jsonString = jsonDownload.get(5, TimeUnit.SECONDS);
                if (!Helpers.String.isNullOrEmpty(jsonString)) {
                    createNotification(context, jsonString);
                }
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Log.e(getClass().getSimpleName(), e.toString());
            }
        }
    }

    private void createNotification(Context context, String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            int version = Integer.parseInt(json.getString(VERSION));
            SharedPreferences sharedPrefs = context.getSharedPreferences("AppNotification", Context.MODE_PRIVATE);
            int currentVersion = sharedPrefs.getInt(NOTIFICATION_VERSION, 0);
            // Example: with 3 stored, a received version 4 proceeds and 3 or lower is ignored;
            // with nothing stored, the default 0 lets any positive version through.
            if (version > currentVersion) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The version is saved before the installed check and the field checks, so it is
                // used up even when nothing is shown, and is never shown twice.
                editor.putInt(NOTIFICATION_VERSION, version);
                editor.commit();

                // A missing or empty package counts as not installed, so general notifications
                // still show; a named package that is installed suppresses this one.
                if (!isInstalled(context, json.optString(PACKAGE))) {
                    String title = json.getString(TITLE);
                    String message = json.getString(MESSAGE);
                    if (title != null && message != null) {
                        // A failed or empty icon download gives null, and the notification is then
                        // shown without a large icon.
                        Bitmap largeIcon = downloadIcon(json.optString(IMAGE_PATH));
                        String link = json.optString(LINK);
                        showNotification(context, title, message, largeIcon, link);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(AppNotification.class.getSimpleName(), "exc while parsing json");
        }
    }

    /**
     * Returns null for an empty path, or when the download fails or takes longer than five
     * seconds.
     */
    private Bitmap downloadIcon(String imagePath) {
        Bitmap icon = null;
        if (!Helpers.String.isNullOrEmpty(imagePath)) {
            BitmapDownload bitmapDownload = new BitmapDownload();
            bitmapDownload.execute(imagePath);
            try {
                icon = bitmapDownload.get(5, TimeUnit.SECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Log.e(getClass().getSimpleName(), e.toString());
            }
        }
        return icon;
    }

    /**
     * True only when a non-empty package name resolves through the package manager;
     * NameNotFoundException means the app is absent.
     */
    private boolean isInstalled(Context context, String appPackage) {
        boolean isInstalled = true;
        if (!Helpers.String.isNullOrEmpty(appPackage)) {
            try {
                context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    private void showNotification(Context context, String title, String message, Bitmap largeIcon, String link) {
        // The default tap target opens MultiScreenActivity and is used only when the payload has
        // no link.
        Intent intent = new Intent(context, MultiScreenActivity.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(message);
        // The app icon is always the small icon; a downloaded image is added as the large one.
        builder.setSmallIcon(ICON_ID);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // When there is a link, tapping the notification opens it with a view intent instead of
        // the app.
        if (!Helpers.String.isNullOrEmpty(link)) {
            Intent resultIntent = new Intent(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.parse(link);
            resultIntent.setData(uri);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has request code 0, so
            // the newest target is used.
            PendingIntent pending = PendingIntent.getActivity(context, 0, resultIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pending);
        } else {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        manager.notify(NOTIFICATION_ID, notification);
    }

    private void scheduleAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with no flags yields an equal pending intent on every call, so each
        // scheduling replaces the previous alarm instead of adding one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A one-shot RTC alarm twelve hours ahead; RTC does not wake the device, so it fires at
        // the first wake after that time.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
    }
}
