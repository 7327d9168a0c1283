/*
 * Hosts the game in a landscape AndEngine activity. onCreate fixes the locale, reads campaign data
 * from the launch URI and wraps the default crash handler. The setup callbacks then build the
 * game: onCreateEngineOptions sizes the camera and fills the static Properties, onCreateResources
 * creates sounds and the screen broadcast receiver, and onCreateScene builds the root scene and
 * starts the game. A static Game, root scene and LOCK/UNLOCK state are shared by every instance
 * and read by other classes through static accessors. Lifecycle callbacks stop music and show the
 * pause scene, and results from child purchase and posting activities are routed back into the
 * game and analytics.
 */
package com.zalnolix.mheater;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zalnolix.mheater.audio.Sounds;
import com.zalnolix.mheater.billing.InventoryUpdate;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.common.Helpers;
import com.zalnolix.mheater.game.Game;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.screens.ProgressDialogHelper;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.net.AdDownload;
import com.google.analytics.tracking.android.EasyTracker;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;

public class MultiScreenActivity extends BaseHiddenBarActivity {

    /**
     * Request codes for child activities: onActivityResult switches on them and
     * finishChildActivities closes each one, so a new code must be added to both.
     */
    public static final int STORE_PURCHASE_REQUEST_CODE = 99;
    public static final int PURCHASE_REQUEST_CODE = 101;
    public static final int SOCIAL_NET_REQUEST_CODE = 102;
    public static final int FULL_VERSION_REQUEST_CODE = 103;
    /**
     * Passed to the engine's sound options as the limit on sounds playing at once.
     */
    private static final int MAX_SIMULTANEOUS_STREAMS = 16;
    /**
     * Landscape screen heights below this pick the small texture set, atlas and asset path in
     * setGlobalProperties. For example, a 320-pixel-high screen gets 480x300 textures and 512
     * atlases, while a 720-pixel one gets 960x600 and 1024.
     */
    public static final int SMALL_TEXTURES_THRESHOLD=480;
    public static final int LARGE_ATLAS_SIZE=1024;
    public static final int SMALL_ATLAS_SIZE=512;
    public static final int SMALL_TEXTURE_WIDTH = 480;
    public static final int SMALL_TEXTURE_HEIGHT = 300;
    public static final int LARGE_TEXTURE_WIDTH = 960;
    public static final int LARGE_TEXTURE_HEIGHT = 600;

    /**
     * Label passed to analytics for social posting results.
     */
    private static final String VKONTAKTE = "vkontakte";
    /**
     * Scene labels passed to game.processPurchaseSuccess and to analytics to say where a purchase
     * began.
     */
    private static final String LEVEL_SCENE = "levelScene";
    private static final String STORE_SCENE = "storeScene";
    /**
     * Intent extra holding the item id that a child activity returns on success.
     */
    private static final String PURCHASE_ID = "purchaseId";
    /**
     * Substring that marks a runtime crash as one to report to the tracker before normal crash
     * handling.
     */
    private static final String EGL_SUCCESS = "EGL_SUCCESS";
    /**
     * One Game per process: being static, it is kept when the activity is recreated. Lifecycle
     * methods check its sounds and graphics for null because those are set only by the setup
     * callbacks.
     */
    private static Game game = new Game();
    private ZoomCamera camera;
    private BroadcastReceiver receiver;

    /**
     * onCreate sets this from the launch URI's referrer parameter, and it is then passed with each
     * analytics purchase or posting event.
     */
    public static String uriReferrer;
    private static final String UTM_SOURCE = "utm_source";
    private static final String URI_REFERRER = "referrer";

    /**
     * Root of the scene graph, null until onCreateScene assigns it; back handling and other
     * classes read it through getRootScene.
     */
    private static Scene rootScene;
    /**
     * Read and written through static synchronized accessors so threads other than the UI thread
     * see a consistent value.
     */
    private static State state = null;

    /**
     * Size of the render surface in pixels, which is zero until the view has been laid out.
     */
    public int getViewWidth() {
        return mRenderSurfaceView.getWidth();
    }

    public int getViewHeight() {
        return mRenderSurfaceView.getHeight();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // detect locale
        if (Statistics.getInstance().getLocale().equals("")) {
            String locale = getResources().getConfiguration().locale.getLanguage();

            if (locale.equals("ru") || locale.equals("es")) {
                Statistics.getInstance().setLocale(locale);
            } else {
                Statistics.getInstance().setLocale("en");
            }
        }
        // Applied even when a saved locale already exists; onResumeGame and onConfigurationChanged
        // apply it again.
        game.changeLocale();

        // set state
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Each creation starts unlocked, whatever the previous static value was.
        state = State.UNLOCK;

        // init google tracker
        EasyTracker.getInstance().setContext(this);
        // set campaign
        if (intent.getData() != null) {
            EasyTracker.getTracker().setCampaign(uri.getPath());
        }

        if (uri != null) {
            if (uri.getQueryParameter(UTM_SOURCE) != null) {
                EasyTracker.getTracker().setCampaign(uri.getPath());
            } else if (uri.getQueryParameter(URI_REFERRER) != null) {
                EasyTracker.getTracker().setReferrer(uri.getQueryParameter(URI_REFERRER));
                uriReferrer = uri.getQueryParameter(URI_REFERRER);
            }
        }

        // set referrer
        Statistics.getInstance().setReferrerGoogleAnalystics(uriReferrer);

        // The previous handler is captured so the wrapper below can report a crash and then pass
        // every exception on, keeping normal crash handling.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(final Thread thread, final Throwable ex) {
                if (ex instanceof RuntimeException) {
                    final String exMessage = ex.getMessage();
                    // Only runtime exceptions whose message mentions EGL_SUCCESS are sent, along
                    // with SDK level, maker and model, as a fatal exception; all other exceptions
                    // go straight to the old handler.
                    if (exMessage != null && exMessage.contains(EGL_SUCCESS)) {
                        final String exDescription = String.format("SDK_VERSION %d\n", Build.VERSION.SDK_INT)
                                + String.format("MANUFACTURER: %s\n", Build.MANUFACTURER)
                                + String.format("MODEL: %s\n", Build.MODEL)
                                + String.format("EXCEPTION: %s\n", exMessage);
                        EasyTracker.getTracker().sendException(exDescription, true);
                    }
                }
                defaultHandler.uncaughtException(thread, ex);
            }
        });

        // The progress dialog is shown while the engine loads, and onStop hides it again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialogHelper.get().show(MultiScreenActivity.this);
            }
        });
        Log.d(getClass().getName(), "music debug. onCreate() method called. receiver created");

        AppNotification.get().update(this);
        // The instance is not kept: the constructor is called only for its effect.
        new InventoryUpdate(this);
        AdDownload.get().download(this);
        LevelStorage.updateWorldsStatistics();
    }

    public static Scene getRootScene() {
        return rootScene;
    }

    public static synchronized State getState() {
        return state;
    }

    /**
     * s must not be null: the field is assigned first, and then s.toString() in the log line would
     * throw.
     */
    public static synchronized void setState(State s) {
        state = s;
        Log.d(MultiScreenActivity.class.getName(), String.format("music debug. state changed. current state is: %s", s.toString()));
    }

    /**
     * Listens for screen on, screen off, user unlock and boot broadcasts. Any failure while
     * registering is logged and swallowed so that resource creation continues.
     */
    private void createReceiver() {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            // Resources made again replace the earlier receiver rather than adding a second one.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new com.zalnolix.mheater.graphics.screens.base.ReceiverScreen();
            registerReceiver(receiver, filter);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), ex.toString());
        }
        Log.d(getClass().getName(), "music debug. createReceiver() method called. receiver created");
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Statistics.getInstance().setPreferences(getPreferences(MODE_PRIVATE));
        
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;

        // When the device reports portrait, width and height are swapped so screenWidth is the
        // longer side, matching the landscape orientation below; for example, 720x1280 becomes
        // 1280x720.
        if (screenWidth < screenHeight) {
            screenWidth = displayMetrics.heightPixels;
            screenHeight = displayMetrics.widthPixels;
        }

        Properties.setActualScreenWidth(screenWidth);
        Properties.setActualScreenHeight(screenHeight);
        // Must run before the zoom factor is computed, since that divides by the texture height
        // chosen here.
        setGlobalProperties(screenHeight);

        camera = new ZoomCamera(0, 0, screenWidth, screenHeight);

        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                new FillResolutionPolicy(), camera);

        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(MAX_SIMULTANEOUS_STREAMS);

        // The zoom maps the texture height onto the screen height; for example, a 1280x720 screen
        // with 600-pixel-high textures gets 720/600 = 1.2.
        Properties.setZoomFactor(screenHeight / Properties.getTextureHeight());

        // Narrower screens zoom 5% less and are marked not wide. For example, 1280/720 = 1.78
        // stays wide, while 1024x768 gives 1.33, so its zoom goes from 1.28 to 1.216.
        if (screenWidth / screenHeight < 1.5555556f) {
            Properties.setZoomFactor(Properties.getZoomFactor() * 0.95f);
            Properties.setWideScreen(false);
        }

        camera.setZoomFactor(Properties.getZoomFactor());

        // ZoomCamera reports its width and height divided by the zoom, so centering on half of
        // them puts the visible area's top-left corner at the origin. At 1280x720 and zoom 1.2 the
        // center is (533.3, 300) and the view spans 0 to 1066.7 by 0 to 600.
        camera.setCenter(camera.getWidth() * 0.5f, camera.getHeight() * 0.5f);

        // Properties thus holds the scene-space size, while the actual screen width and height
        // hold raw pixels.
        Properties.setScreenWidth(camera.getWidth());
        Properties.setScreenHeight(camera.getHeight());

        ScreenManager.setCamera(camera);
        Log.d(getClass().getName(), String.format("Engine and camera created. camera size is: width = %f, height = %f", camera.getWidth(), camera.getHeight()));

        return engineOptions;
    }

    private void setGlobalProperties(float screenHeight) {
        // The comparison uses the shorter side; a height of exactly 480 picks the large set.
        if (screenHeight<SMALL_TEXTURES_THRESHOLD) {
            Properties.setTextureWidth(SMALL_TEXTURE_WIDTH);
            Properties.setTextureHeight(SMALL_TEXTURE_HEIGHT);
            Properties.setAtlasSize(SMALL_ATLAS_SIZE);
            Properties.setAssetBasePath(getString(R.string.SMALL_GRAPHICS_PATH));
        } else {
            Properties.setTextureWidth(LARGE_TEXTURE_WIDTH);
            Properties.setTextureHeight(LARGE_TEXTURE_HEIGHT);
            Properties.setAtlasSize(LARGE_ATLAS_SIZE);
            Properties.setAssetBasePath(getString(R.string.LARGE_GRAPHICS_PATH));
        }
    }

    @Override
    protected void onCreateResources() {
        // Sounds need the music and sound managers of mEngine, so they are created here rather
        // than in onCreate.
        game.setSounds(new Sounds(getApplicationContext(), mEngine.getMusicManager(), getSoundManager()));
        createReceiver();
        Log.d(getClass().getName(), "music debug. onCreateResources() method called. receiver created");
    }

    @Override
    protected Scene onCreateScene() {
        // The root scene is stored statically before the game starts, so code reached from
        // game.start can already read it through getRootScene.
        rootScene = new Scene();
        game.setGraphics(new Graphics(this));
        game.start();
        return rootScene;
    }

    public ZoomCamera getCamera() {
        return camera;
    }

    @Override
    protected void onStart() {
        super.onStart();

        EasyTracker.getInstance().activityStart(this);

        FlurryHelper.start(getApplicationContext(), getString(R.string.FLURRY_KEY));

        Log.d(getClass().getName(), "music debug. onStart() method called");
    }

    @Override
    public void onBackPressed() {
        // Runs on the engine's update thread so the scene graph is read on the thread that updates
        // it. The target is the HUD if the camera has one, otherwise the root's child scene,
        // otherwise the root itself, and its tag tells the game's events which screen is active.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                Scene scene = MultiScreenActivity.rootScene;
                if (camera.hasHUD()) {
                    scene = camera.getHUD();
                } else {
                    if (MultiScreenActivity.rootScene.hasChildScene()) {
                        scene = MultiScreenActivity.rootScene.getChildScene();
                    }
                }

                int tag = scene.getTag();
                game.getEvents().onBackPressed(tag);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Child activities are closed first, and then System.exit ends the process, which also
        // clears the static game, scene and state.
        super.onDestroy();

        // release resources here
        if (game.getSounds() != null) {
            game.getSounds().stopCurrentMusic();
        }

        // stop child activities
        finishChildActivities();
        System.exit(0);
    }

    /**
     * Closes any child started with these request codes; codes with no running child are ignored.
     */
    private void finishChildActivities() {
        finishActivity(PURCHASE_REQUEST_CODE);
        finishActivity(STORE_PURCHASE_REQUEST_CODE);
        finishActivity(SOCIAL_NET_REQUEST_CODE);
        finishActivity(FULL_VERSION_REQUEST_CODE);
    }

    @Override
    public void onResumeGame() {
        // detect locale
        game.changeLocale();

        // When mEngine is missing, the engine is rebuilt through onCreateEngineOptions, so
        // Properties and the camera are recomputed before super.onResumeGame runs.
        if (mEngine == null) {
            mEngine = onCreateEngine(onCreateEngineOptions());
            mEngine.startUpdateThread();
            onSetContentView();
        }

        super.onResumeGame();

        // When locked, resuming the game still keeps music stopped.
        if (state == State.LOCK) {
            game.getSounds().stopCurrentMusic();
        }

        Log.d(getClass().getName(), String.format("music debug. onResumeGame() method called, state is: %s", state.toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(getClass().getName(), "music debug. onResume method called");
    }

    @Override
    protected void onPause() {
        // Blocks the UI thread for half a second before the engine pauses; if the sleep is
        // interrupted, that is logged and the pause continues.
        try {
            Thread.sleep(500);
        } catch (InterruptedException exc) {
            Log.e(getClass().getName(), exc.getMessage());
        }
        super.onPause();

        if (game.getSounds() != null) {
            game.getSounds().stopCurrentMusic();
        }

        // Graphics exist only after onCreateScene, so a pause before then skips closing settings
        // and showing the pause scene.
        if (game.getGraphics() != null) {
            game.getGraphics().closeSettings();
            game.showPauseScene(game.getEvents());
        }

        Log.d(getClass().getName(), "music debug. onPause() method called");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(getClass().getName(), "music debug. onConfigurationChanged() method called. receiver created");

        game.changeLocale();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);

        ProgressDialogHelper.get().hide();

        FlurryHelper.stop(getApplicationContext());

        Log.d(getClass().getName(), "music debug. onStop() method called");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String purchaseId = null;

        // Each request code maps to a source label. On RESULT_OK the item id from the PURCHASE_ID
        // extra goes to the game and a success event is logged; otherwise only a failure event is
        // logged.
        switch (requestCode) {
            case STORE_PURCHASE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    purchaseId = data.getStringExtra(PURCHASE_ID);
                    game.processPurchaseSuccess(purchaseId, STORE_SCENE);

                    FlurryHelper.onTablePurchaseSuccess(data.getStringExtra(PURCHASE_ID), STORE_SCENE, uriReferrer);
                } else {
                    FlurryHelper.onTablePurchaseFail(STORE_SCENE, uriReferrer);
                }
                break;
            case PURCHASE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    purchaseId = data.getStringExtra(PURCHASE_ID);
                    game.processPurchaseSuccess(purchaseId, LEVEL_SCENE);

                    FlurryHelper.onTablePurchaseSuccess(data.getStringExtra(PURCHASE_ID), LEVEL_SCENE, uriReferrer);
                } else {
                    FlurryHelper.onTablePurchaseFail(LEVEL_SCENE, uriReferrer);
                }
                break;
            case SOCIAL_NET_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    purchaseId = data.getStringExtra(PURCHASE_ID);
                    // Posting rewards go through the boolean overload of processPurchaseSuccess
                    // instead of a scene label, and a success toast follows.
                    game.processPurchaseSuccess(purchaseId, true);

                    Helpers.showLongToast(this, R.string.POST_SUCCESS);
                    FlurryHelper.onPostPublicationSuccess(data.getStringExtra(PURCHASE_ID), VKONTAKTE, uriReferrer);
                } else {
                    FlurryHelper.onPostPublicationFail(VKONTAKTE, uriReferrer);
                }
                break;
            case FULL_VERSION_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The full version needs no item id; PurchaseStorage records it directly.
                    PurchaseStorage.onFullVersionPurchaseCompleted();
                    FlurryHelper.onFullVersionPurchaseSuccess(uriReferrer);
                } else {
                    FlurryHelper.onFullVersionPurchaseFail(uriReferrer);
                }
                break;
            default:
                break;
        }

        // World statistics are refreshed after every result, including unknown request codes and
        // failures.
        LevelStorage.updateWorldsStatistics();
    }

    public boolean appIsInstalled(String packageName){
        boolean installed=false;
        try{
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // that case is logged and the method returns false.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed=true;
        }catch(PackageManager.NameNotFoundException e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
        return installed;
    }

    /**
     * onCreate sets UNLOCK, and LOCK makes onResumeGame stop music.
     */
    public enum State {
        LOCK, UNLOCK
    }
}
