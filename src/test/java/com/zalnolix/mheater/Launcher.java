package com.zalnolix.mheater;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game: the real MultiScreenActivity under Robolectric, its log on stdout, some seconds
 * of game time (splash, then main menu), then prints the scene and HUD shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Sends android.util.Log output to stdout so the run can be read.
        ShadowLog.stream = System.out;
        MultiScreenActivity activity = Robolectric.buildActivity(MultiScreenActivity.class).setup().get();
        // Five seconds on the main looper take the game past the splash to the main menu.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The shown scene is the root scene's child. Either it or the HUD may be null, which
        // prints as "none".
        Scene scene = MultiScreenActivity.getRootScene().getChildScene();
        Scene hud = activity.getCamera().getHUD();
        System.out.println("Scene shown: " + (scene == null ? "none" : scene.getClass().getSimpleName()));
        System.out.println("HUD shown: " + (hud == null ? "none" : hud.getClass().getSimpleName()));
    }
}
