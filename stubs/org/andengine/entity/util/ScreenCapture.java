// Stand-in for AndEngine (not the real engine): nothing is drawn, so a capture writes a blank PNG of the size asked.
package org.andengine.entity.util;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
    public void capture(int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pScreenCaptureCallback) {
        try (FileOutputStream out = new FileOutputStream(pFilePath)) {
            // A blank image is written here; AndEngine captures the drawn frame.
            final Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            pScreenCaptureCallback.onScreenCaptured(pFilePath);
        } catch (Exception e) {
            pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
        }
    }

    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }
}
