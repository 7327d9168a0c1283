/*
 * Process-wide singleton that shows and hides a single non-cancelable progress dialog. show
 * records a request and posts the dialog creation to the UI thread, while hide clears the request
 * and dismisses any current dialog. Both sides lock the instance, so the posted work and hide run
 * one after the other. Call setMessage before show, because the message is read only when the
 * dialog is built.
 */
package com.zalnolix.framework.graphics.scenes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

public class ProgressDialogHelper {
    private final static ProgressDialogHelper instance = new ProgressDialogHelper();

    private ProgressDialog progressDialog = null;
    private String message;
    private boolean showRequested;

    public static ProgressDialogHelper get() {
        return instance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void show(final Activity context) {
        // A hide() before the posted work runs cancels this show.
        synchronized (this) {
            showRequested = true;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (ProgressDialogHelper.this) {
                    // Skips creation when a dialog already exists from an earlier show, or when
                    // hide ran after this work was posted.
                    if (progressDialog == null && showRequested) {
                        try {
                            progressDialog = new ProgressDialog(context);
                            progressDialog.setMessage(message);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        } catch (Exception exc) {
                            Log.e(ProgressDialogHelper.class.getName(), "Error showing dialog!", exc);
                            // Dropping the reference lets a later show try again.
                            progressDialog = null;
                        }
                    }
                }
            }
        });
    }

    public void hide() {
        synchronized (this) {
            showRequested = false;
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException exc) {
                    Log.e(ProgressDialog.class.getName(), "Error hiding loading dialog", exc);
                } finally {
                    progressDialog = null;
                }
            }
        }
    }
}
