package com.zalnolix.mheater.graphics.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;

import java.util.Random;

public class ProgressDialogHelper {

	public static ProgressDialogHelper get() {
		return instance;
	}
	
	/**
	 * The dialog is built and shown on the UI thread; a second call while one is showing does
	 * nothing, so only one dialog exists at a time. A hide() before the posted work runs cancels
	 * the show.
	 */
	public void show(final Activity context) {
		synchronized (this) {
			showRequested = true;
		}
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				synchronized (ProgressDialogHelper.this) {
					if (progressDialog == null && showRequested) {
						Random random = new Random();
						try {
							progressDialog = new ProgressDialog(context);
							int labelIndex = random.nextInt(possibleLabels.length);
							String message = String.format("%s...", App.getRes().getString(possibleLabels[labelIndex]));
							progressDialog.setMessage(message);
							progressDialog.setCancelable(false);
							progressDialog.show();
						} catch (Exception exc) {
							Log.e(ProgressDialogHelper.class.getName(), "Error showing dialog!", exc);
							// Clearing the field after a failure lets the next show() try again
							// instead of being blocked by a half-built dialog.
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
			// Calling hide() with no dialog showing is a no-op, and the field is cleared even if
			// dismiss throws, so show() works afterwards.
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
	
	private static final ProgressDialogHelper instance = new ProgressDialogHelper();
	private ProgressDialog progressDialog = null;	
	private boolean showRequested;

	private static final int possibleLabels[] = new int[]{
		R.string.LOADING,
		R.string.LOADING,
		R.string.LOADING
	};
}
