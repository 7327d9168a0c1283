/*
 * Compares the app's manifest version code with a version number read from a JSON document at a
 * configured URL, reporting whether the installed app is up to date. Because of a static flag,
 * isActual makes the comparison only on its first call per process; later calls return true
 * without fetching. getMarketVersion starts the download from the UI thread and blocks its caller
 * until the result arrives.
 */
package com.zalnolix.mheater;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zalnolix.mheater.net.JSONDownload;

import org.json.JSONObject;

public class AppVersionCheck {
    private static boolean firstTry = true;
    private static final String VERSION = "version";

    public static boolean isActual(MultiScreenActivity activity, int urlId) {
        boolean actual = true;
        if (firstTry) {
            firstTry = false;
            int marketVersion = getMarketVersion(activity, urlId);
            // Example: market 12 with installed 11 gives false; market 12 with installed 12, or a
            // failed fetch leaving 0, gives true.
            if ((marketVersion <= getManifestVersion(activity)) || (marketVersion == 0)) {
                actual = true;
            } else {
                actual = false;
            }
        }
        return actual;
    }

    private static int getManifestVersion(MultiScreenActivity activity) {
        PackageInfo info = null;
        try {
            PackageManager manager = activity.getPackageManager();
            String packageName = activity.getPackageName();
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(AppVersionCheck.class.getSimpleName(), e.toString());
        }
        return info.versionCode;
    }

    private static int getMarketVersion(MultiScreenActivity activity, int urlId) {
        // version stays 0 when the request or parsing fails.
        final int[] version = {0};
        final String[] fullURL = {App.getRes().getString(urlId)};
        final JSONDownload jsonDownload = new JSONDownload();
        // The download starts on the UI thread; the calling thread waits for its result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsonDownload.execute(fullURL[0]);
            }
        });
        try {
            JSONObject jsonObject = new JSONObject(jsonDownload.get());
            version[0] = Integer.parseInt(jsonObject.getString(VERSION));
        } catch (Exception e) {
            Log.e(AppVersionCheck.class.getSimpleName(), e.toString());
        }
        return version[0];
    }
}
