/*
 * Background task that opens the first URL passed to execute and hands its response stream to a
 * subclass. It returns what the subclass builds, or null if opening or reading throws an
 * IOException.
 */
package com.zalnolix.mheater.net;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class UrlDownload<R> extends AsyncTask<String, Void, R> {
    @Override
    protected R doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        R result = null;
        try {
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = urlConnection.getInputStream();
            result = processInputStream(in);
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), e.toString());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Runs on the background thread. The connection is disconnected as soon as this returns, so
     * the stream must be fully read here.
     */
    protected abstract R processInputStream(InputStream inputStream);
}
