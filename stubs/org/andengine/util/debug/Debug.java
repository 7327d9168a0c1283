// Stand-in for AndEngine (not the real engine): error logging to android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    public static void e(Throwable pThrowable) {
        Log.e(Debug.class.getName(), "", pThrowable);
    }

    public static void e(String pMessage, Throwable pThrowable) {
        Log.e(Debug.class.getName(), pMessage, pThrowable);
    }
}
