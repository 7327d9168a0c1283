/*
 * Receives the alarm broadcast scheduled by AppNotification and runs its update, which also
 * schedules the next alarm.
 */
package com.zalnolix.mheater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppNotification.get().update(context);
    }
}
