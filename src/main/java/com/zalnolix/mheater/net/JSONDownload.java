/*
 * Reads a download's response stream as UTF-8 text, line by line, into one String; a read error is
 * logged and yields null instead of partial text.
 */
package com.zalnolix.mheater.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JSONDownload extends UrlDownload<String> {
    @Override
    protected String processInputStream(InputStream inputStream) {
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a '\n' back, including a
                // trailing one after the last line.
                result.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), e.toString());
            return null;
        }
        return result.toString();
    }
}
