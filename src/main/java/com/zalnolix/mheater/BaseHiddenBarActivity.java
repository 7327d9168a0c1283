package com.zalnolix.mheater;

import android.view.View;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game activity base that keeps the status and navigation bars hidden (immersive full screen);
 * they are hidden again whenever the window regains focus.
 */
public abstract class BaseHiddenBarActivity extends SimpleBaseGameActivity {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs or switching apps take focus and can bring the bars back, so the flags are
        // reapplied whenever focus returns.
        if (hasFocus) {
            hideSystemBars();
        }
    }

    private void hideSystemBars() {
        // The LAYOUT flags keep content laid out under the bars so it does not shift; with STICKY,
        // a swipe shows the bars only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
