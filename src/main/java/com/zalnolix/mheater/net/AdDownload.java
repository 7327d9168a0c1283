/*
 * Holds at most one randomly chosen ad, made of a package name and a downloaded image, for an app
 * the device does not already have. download fetches a JSON list from the URL in the ADS_URL
 * string and parses it into package-to-image-link pairs. It then shuffles the packages and keeps
 * the first uninstalled one whose image loads. Each network step waits on the calling thread for
 * up to five seconds. Once an ad is stored, later download calls do nothing; if every step fails,
 * adInfo stays null and the next call tries again.
 */
package com.zalnolix.mheater.net;

import android.graphics.Bitmap;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.MultiScreenActivity;
import com.zalnolix.mheater.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdDownload {

    public class AdInfo {
        String packageString;
        Bitmap bitmap;

        AdInfo(String packageString, Bitmap bitmap) {
            this.packageString = packageString;
            this.bitmap = bitmap;
        }

        public String getPackageString() {
            return packageString;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final AdDownload instance = new AdDownload();
    private AdInfo adInfo;

    public static AdDownload get() {
        return instance;
    }

    /**
     * Blocks the caller for the JSON wait plus up to five seconds for each image tried. With three
     * candidates, the worst case is about twenty seconds.
     */
    public void download(MultiScreenActivity parent) {
        if (adInfo == null) {
            JSONDownload jsonDownload = new JSONDownload();
            jsonDownload.execute(App.getRes().getString(R.string.ADS_URL));
            try {
                parseJSON(parent, jsonDownload.get(5, TimeUnit.SECONDS));
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                Log.e(getClass().getSimpleName(), e.toString());
            }
        }
    }

    /**
     * Expects an object whose "ads" array holds objects with "package" and "image" strings. A
     * repeated package keeps the last image link, and any parse error is logged and leaves adInfo
     * unchanged.
     */
    private void parseJSON(MultiScreenActivity parent, String json) {
        try {
            JSONObject jObject = new JSONObject(json);
            JSONArray ads = jObject.getJSONArray("ads");
            Map<String, String> appLinkMap = new HashMap<>();
            for (int i = 0; i < ads.length(); i++) {
                JSONObject entry = ads.getJSONObject(i);
                appLinkMap.put(entry.getString("package"), entry.getString("image"));
            }
            pickAd(parent, appLinkMap);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
    }

    private void pickAd(MultiScreenActivity parent, Map<String, String> appLinkMap) {
        List<String> packageList = new ArrayList<>(appLinkMap.keySet());
        Collections.shuffle(packageList);
        for (String packageName : packageList) {
            // Installed apps are skipped, and an image that fails or times out moves the loop on
            // to the next package.
            if (parent.appIsInstalled(packageName)) continue;
            Bitmap bitmap = downloadBitmap(appLinkMap.get(packageName));
            if (bitmap != null) {
                adInfo = new AdInfo(packageName, bitmap);
                break;
            }
        }
    }

    private Bitmap downloadBitmap(String link) {
        BitmapDownload bitmapDownload = new BitmapDownload();
        bitmapDownload.execute(link);
        Bitmap bitmap = null;
        try {
            bitmap = bitmapDownload.get(5, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e(getClass().getName(), e.toString());
        }
        return bitmap;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
