/*
 * Base for a game's graphics layer bound to one MultiScreenActivity. The constructor takes the
 * shared root scene and the activity's camera and asks the subclass for a sprite factory, which
 * the splash scene later uses. Beyond that it offers a splash screen that hides the progress
 * dialog once it starts updating and reports its end to the given events object, plus helpers to
 * open a URL, start another activity, or end the app. Subclasses supply the sprite factory, the
 * splash logo id and how sound menu items react to a sound toggle.
 */
package com.zalnolix.framework.graphics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalnolix.framework.graphics.scenes.ProgressDialogHelper;
import com.zalnolix.framework.graphics.splash.SplashScene;
import com.zalnolix.mheater.game.base.BaseEvents;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public abstract class BaseGraphics {

    public final static int WITHOUT_TAG = -1;

    private final MultiScreenActivity multiScreenActivity;
    private final Scene rootScene;
    private final ZoomCamera camera;
    private final BaseSpriteFactory spriteFactory;

    /**
     * initSpriteFactory runs from this constructor, before any subclass field initialisers, so an
     * override must not rely on the subclass's own fields.
     */
    public BaseGraphics(final MultiScreenActivity multiScreenActivity, int defaultFontId) {
        this.multiScreenActivity = multiScreenActivity;

        this.rootScene = MultiScreenActivity.getRootScene();
        this.camera = multiScreenActivity.getCamera();
        this.spriteFactory = initSpriteFactory(multiScreenActivity, defaultFontId);
    }

    protected abstract BaseSpriteFactory initSpriteFactory(MultiScreenActivity multiScreenActivity, int defaultFontId);

    protected abstract int getSplashLogoId();

    protected BaseSpriteFactory getSpriteFactory() {
        return spriteFactory;
    }

    /**
     * Builds an elastic scale effect for the sprite and hands the runnable to it to run on touch
     * release.
     */
    public static void playUpAnimation(Sprite sprite, Runnable runnable) {
        ScaleElasticModifier scaleElasticModifier = new ScaleElasticModifier(sprite);
        scaleElasticModifier.onTouchUp(runnable);
    }

    protected Scene getRootScene() {
        return rootScene;
    }

    public ZoomCamera getCamera() {
        return camera;
    }

    public void shutdownUI() {
        multiScreenActivity.finish();
        // finish alone would leave the process alive; System.exit(0) ends it at once.
        System.exit(0);
    }

    public void openURL(String url) {
        String correctUrl;
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            correctUrl = String.format("http://%s", url);
        } else {
            correctUrl = url;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(correctUrl));
        multiScreenActivity.startActivity(browserIntent);
    }

    public void showSplashScreen(final BaseEvents aEvents) {
        final SplashScene splashScene = new SplashScene(getSpriteFactory(), getSplashLogoId());
        // onUpdate runs on every update of the splash scene, so both the dialog hide and
        // registerSplashDelay repeat each frame; the hide is posted to the UI thread because the
        // dialog belongs to it.
        splashScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                multiScreenActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialogHelper();
                    }
                });
                splashScene.registerSplashDelay();
            }

            @Override
            public void reset() {
            }
        });
        // aEvents is told when the splash ends.
        splashScene.setOnSplashEndListener(aEvents);
        // Shown as the root scene's child scene, on top of whatever the root scene draws.
        getRootScene().setChildScene(splashScene);
    }

    public abstract void updateSoundItems(boolean isEnable);

    protected void hideProgressDialogHelper() {
        ProgressDialogHelper.get().hide();
    }

    public void startActivity(Intent intent) {
        // When no installed app can handle the intent, the error is logged instead of propagating.
        try {
            multiScreenActivity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e(getClass().getName(), ex.toString());
        }
    }
}
