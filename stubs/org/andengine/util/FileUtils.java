// Stand-in for AndEngine (not the real engine): paths in the app's folder on external storage.
package org.andengine.util;

import android.content.Context;
import android.os.Environment;

public final class FileUtils {
    public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
        return Environment.getExternalStorageDirectory() + "/Android/data/" + pContext.getApplicationInfo().packageName + "/files/" + pFilePath;
    }
}
