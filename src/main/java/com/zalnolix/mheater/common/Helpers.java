/*
 * Small static utilities: string and path helpers grouped in nested classes, plus toast display
 * that can be requested from any thread.
 */
package com.zalnolix.mheater.common;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.zalnolix.mheater.App;

import java.io.File;

public class Helpers {

    /**
     * This nested class shadows java.lang.String inside this file, which is why the members here
     * write java.lang.String in full.
     */
    public static class String {

        public static final java.lang.String EMPTY = "";

        public static boolean isNullOrEmpty(java.lang.String text) {
            // Whitespace-only text counts as empty, so "  " returns true.
            return (text == null) || (text.trim().length() == 0);
        }
    }

    public static class Path {

        public static java.lang.String combine(java.lang.String basePath, java.lang.String... appendingPath) {
            java.lang.String result = basePath;
            // With no extra segments the base path is returned unchanged. Otherwise each segment
            // is appended through File, so combine("a", "b", "c") yields a/b/c with the platform
            // separator.
            if (appendingPath.length != 0) {
                File path = new File(basePath);

                for (java.lang.String string : appendingPath) {
                    path = new File(path.getPath(), string);
                }

                result = path.getPath();
            }
            return result;
        }
    }

    public static void showShortToast(Activity activity, final int msgId) {
        showToast(activity, msgId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Activity activity, final int msgId) {
        showToast(activity, msgId, Toast.LENGTH_LONG);
    }

    private static void showToast(final Activity activity, final int msgId, final int length) {
        // Posting to the UI thread lets callers on background threads show the toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(activity, App.getRes().getString(msgId), length);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }
}
