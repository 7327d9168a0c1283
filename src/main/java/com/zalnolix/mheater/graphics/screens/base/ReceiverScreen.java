/*
 * Turns screen broadcasts into activity state: a screen-off action sets LOCK and a user-present
 * action sets UNLOCK. Any other action changes nothing and is only logged.
 */
package com.zalnolix.mheater.graphics.screens.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalnolix.mheater.MultiScreenActivity;

public class ReceiverScreen extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            MultiScreenActivity.setState(MultiScreenActivity.State.LOCK);
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            MultiScreenActivity.setState(MultiScreenActivity.State.UNLOCK);
        }
        // Logged for every received action, whether or not it changed the state.
        Log.d(getClass().getName(), String.format("music debug. %s", intent.getAction()));
    }
}
