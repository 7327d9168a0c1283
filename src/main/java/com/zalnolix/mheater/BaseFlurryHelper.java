/*
 * Wraps Flurry analytics session control and event logging behind static methods shared by
 * subclasses. start opens a session only for a non-empty key and enables logging; stop disables
 * logging and ends the session. Until a successful start, and after stop, every event call is
 * skipped. Each public on-method logs one fixed event name without parameters, and any exception
 * from the library is caught and logged, so it does not reach the caller.
 */
package com.zalnolix.mheater;

import android.content.Context;
import android.util.Log;

import com.zalnolix.mheater.common.Helpers;
import com.flurry.android.FlurryAgent;

import java.util.Map;

public abstract class BaseFlurryHelper {
    /**
     * Static flag shared by all subclasses; it is false until start receives a non-empty key.
     */
    private static boolean isFlurryEnabled = false;

    public static void start(Context context, String keyId) {
        if (Helpers.String.isNullOrEmpty(keyId)) {
            isFlurryEnabled = false;
        } else {
            isFlurryEnabled = true;
            FlurryAgent.onStartSession(context, keyId);
        }
    }

    public static void stop(Context context) {
        isFlurryEnabled = false;
        FlurryAgent.onEndSession(context);
    }

    protected static void handleEventNoParams(String eventName) {
        try {
            if (isFlurryEnabled) {
                FlurryAgent.logEvent(eventName);
            }
        } catch (Exception e) {
            Log.e(BaseFlurryHelper.class.getName(), "Error while sending statistics!");
        }
    }

    protected static void handleEventsWithParams(String eventName, Map<String, String> params) {
        try {
            if (isFlurryEnabled) {
                FlurryAgent.logEvent(eventName, params);
            }
        } catch (Exception e) {
            Log.e(BaseFlurryHelper.class.getName(), "Error while sending statistics!");
        }
    }

    public static void onBackPressed() {
        handleEventNoParams("BackPressed");
    }

    public static void onGameExit() {
        handleEventNoParams("GameExit");
    }

    public static void onCreditsEntered() {
        handleEventNoParams("CreditsEnteted");
    }

    public static void onCrossLinkClicked(String title) {
        // The title becomes part of the event name, so each distinct title is logged as a separate
        // event.
        handleEventNoParams(String.format("CrossLinkClicked: %s", title));
    }

    public static void onPauseShown() {
        handleEventNoParams("PauseShown");
    }

    public static void onGameExitDialogShown() {
        handleEventNoParams("GameExitDialogShown");
    }

    public static void onRateThisAppPressed(){
        handleEventNoParams("RateThisAppPressed");
    }

    public static void onRemindMeLaterPressed(){
        handleEventNoParams("RemindMeLaterPressed");
    }

    public static void onNoThanksPressed(){
        handleEventNoParams("NoThanksPressed");
    }

    public static void onRateDialogShown() {
        handleEventNoParams("RateDialogShown");
    }
}
