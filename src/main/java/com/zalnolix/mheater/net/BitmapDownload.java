/*
 * Downloads a URL and decodes the response body into a Bitmap, giving null when the data cannot be
 * decoded.
 */
package com.zalnolix.mheater.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapDownload extends UrlDownload<Bitmap> {
    @Override
    protected Bitmap processInputStream(InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }
}
