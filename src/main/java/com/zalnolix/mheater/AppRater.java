/*
 * Decides whether to offer a rate-the-app dialog and records the user's choice. showDialog counts
 * launches and stores the first-launch time in private shared preferences; after enough launches
 * and elapsed time it hands off to showRateDialog, which builds a three-button dialog on the UI
 * thread. Each button writes through the same preferences editor: rating or declining sets a flag
 * that stops future prompts, while deferring resets the launch count. Each choice is then reported
 * on a background task through FlurryHelper events.
 */
package com.zalnolix.mheater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolix.mheater.common.Helpers;
import com.zalnolix.mheater.net.InternetConnection;

public class AppRater {
    private static final String DATE_FIRSTLAUNCH = "date_firstlaunch";
    private static final String DONTSHOWAGAIN = "dontshowagain";
    /**
     * Button codes passed to the analytics task; the switch in getRateTask maps each one to its
     * event.
     */
    private static final int RATED = 1;
    private static final int LATER = 2;
    private static final int NEVER = 3;

    private static final String LAUNCH_COUNT = "launch_count";
    private static final int MINIMUM_DAYS_UNTIL_PROMPT = 1;
    private static final int LAUNCHES_UNTIL_PROMPT = 4;
    /**
     * Static, so only the first showDialog call in a process counts a launch or may prompt; later
     * calls do nothing.
     */
    private static boolean firstTry = true;

    public void showDialog(Activity activity, int message) {
        SharedPreferences prefs = activity.getSharedPreferences(AppRater.class.getName(), Activity.MODE_PRIVATE);
        if (prefs != null && !prefs.getBoolean(DONTSHOWAGAIN, false) && firstTry) {
            firstTry = false;
            SharedPreferences.Editor editor = prefs.edit();
            // A missing count reads as 0, so the first counted call stores 1.
            long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
            editor.putLong(LAUNCH_COUNT, launchCount);
            editor.commit();

            Long dateOfFirstLaunch = prefs.getLong(DATE_FIRSTLAUNCH, 0);
            // Zero means no first-launch time was saved yet, so the current time becomes the start
            // of the waiting period.
            if (dateOfFirstLaunch.longValue() == 0) {
                dateOfFirstLaunch = System.currentTimeMillis();
                editor.putLong(DATE_FIRSTLAUNCH, dateOfFirstLaunch);
                editor.commit();
            }

            // Example: at 4 launches with the first launch 25 hours ago, both checks pass; at 3
            // launches, or within 24 hours, nothing shows.
            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                if (System.currentTimeMillis() >= dateOfFirstLaunch +
                        (MINIMUM_DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                    showRateDialog(activity, editor, message);
                }
            }
        }
    }

    private void showRateDialog(final Activity activity, final SharedPreferences.Editor editor, final int errorMessage) {
        // Returns without showing or recording anything when there is no activity or it has no
        // resources.
        if (activity == null || activity.getResources() == null) {
            return;
        }
        // The dialog and its views are built on the UI thread, so showDialog can be called from
        // another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                final String appTitle = activity.getResources().getString(R.string.app_name);
                dialog.setTitle(String.format(activity.getString(R.string.rate_dialog_caption), appTitle));

                LinearLayout ll = new LinearLayout(activity);
                ll.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(activity);
                tv.setText(String.format(activity.getString(R.string.rate_dialog_title), appTitle));
                tv.setWidth(240);
                tv.setPadding(4, 0, 4, 10);
                ll.addView(tv);

                Button btnRateThisApp = new Button(activity);
                btnRateThisApp.setText(String.format(activity.getResources().getString(R.string.rate_dialog_caption), appTitle));
                btnRateThisApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connection nothing is opened, saved or reported; only the
                        // error toast shows and the dialog closes, so the prompt can return on a
                        // later launch.
                        if (InternetConnection.isAvailable(activity)) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(String.format(activity.getString(R.string.MARKET_LINK), activity.getApplicationContext().getPackageName()))));
                            if (editor != null) {
                                editor.putBoolean(DONTSHOWAGAIN, true);
                                editor.commit();
                            }
                            runAsyncRateTask(activity, RATED);
                        } else {
                            Helpers.showLongToast(activity, errorMessage);
                        }
                        dialog.dismiss();
                    }
                });
                ll.addView(btnRateThisApp);

                Button btnRemindMeLater = new Button(activity);
                btnRemindMeLater.setText(activity.getString(R.string.rate_dialog_remind_me_later));
                btnRemindMeLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editor != null) {
                            // Resetting to 0 means four more launches before the next prompt; the
                            // first-launch time is kept, so the day check is already met by then.
                            editor.putLong(LAUNCH_COUNT, 0);
                            editor.commit();
                        }
                        runAsyncRateTask(activity, LATER);
                        dialog.dismiss();
                    }
                });
                ll.addView(btnRemindMeLater);

                Button btnNoThanks = new Button(activity);
                btnNoThanks.setText(activity.getString(R.string.rate_dialog_no_thanks));
                btnNoThanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editor != null) {
                            // Sets the same flag as rating, so declining also stops all later
                            // prompts.
                            editor.putBoolean(DONTSHOWAGAIN, true);
                            editor.commit();
                        }
                        runAsyncRateTask(activity, NEVER);
                        dialog.dismiss();
                    }
                });
                ll.addView(btnNoThanks);
                dialog.setContentView(ll);
                dialog.show();
            }
        });
    }

    /**
     * A new task is built on every call because an AsyncTask instance can be executed only once.
     */
    private AsyncTask<Integer, Void, Void> getRateTask() {
        return new AsyncTask<Integer, Void, Void>() {
            @Override
            protected Void doInBackground(Integer... buttonIds) {
                // The shown report is sent before the choice-specific one, for every button code.
                FlurryHelper.onRateDialogShown();
                switch (buttonIds[0]) {
                    case RATED:
                        FlurryHelper.onRateDialogRate();
                        break;
                    case LATER:
                        FlurryHelper.onRateDialogLater();
                        break;
                    case NEVER:
                        FlurryHelper.onRateDialogNever();
                        break;
                    default:
                        break;
                }
                return null;
            }
        };
    }

    /**
     * The task is started from the UI thread, while the analytics calls in doInBackground run off
     * it.
     */
    private void runAsyncRateTask(final Activity activity, final int buttonTag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getRateTask().execute(buttonTag);
            }
        });
    }
}
