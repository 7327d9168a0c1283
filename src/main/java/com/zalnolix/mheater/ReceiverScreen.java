/*
 * Reacts to screen broadcasts by updating MultiScreenActivity's shared state and asking an
 * optional listener to stop or resume the engine. Screen off sets LOCK and screen on sets UNLOCK,
 * unless the state is HOME. A user unlock resumes the engine only when the root scene exists, has
 * a child scene, and the state is not HOME.
 */
package com.zalnolix.mheater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnolix.framework.graphics.MultiScreenActivity;

public class ReceiverScreen extends BroadcastReceiver {
    /**
     * May be null, and every callback checks it first.
     */
    private IStopResumeEngineListener listener;

    public interface IStopResumeEngineListener {
        public void onStopEngine();
        public void onResumeEngine();
    }

    public ReceiverScreen(IStopResumeEngineListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if (MultiScreenActivity.getState() != MultiScreenActivity.State.HOME) {
                MultiScreenActivity.setState(MultiScreenActivity.State.LOCK);
            }

            if (listener != null) {
                listener.onStopEngine();
            }
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            if (MultiScreenActivity.getRootScene() != null && MultiScreenActivity.getRootScene().hasChildScene() &&
                    MultiScreenActivity.getState() != MultiScreenActivity.State.HOME) {
                if (listener != null) {
                    listener.onResumeEngine();
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            if (MultiScreenActivity.getState() != MultiScreenActivity.State.HOME) {
                MultiScreenActivity.setState(MultiScreenActivity.State.UNLOCK);
            }

            // Screen on also calls the stop callback; resuming waits for the user-present
            // broadcast.
            if (listener != null) {
                listener.onStopEngine();
            }
        }
    }
}
