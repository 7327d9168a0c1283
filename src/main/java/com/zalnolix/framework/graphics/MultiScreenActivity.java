/*
 * Base game activity that configures AndEngine for a landscape screen and derives the zoom and
 * screen-size values in Properties. It then builds sounds, graphics and the root scene and starts
 * the game. AndEngine calls onCreateEngineOptions, onCreateResources and onCreateScene in that
 * order, so Properties are set before graphics are made and sounds are set before the game starts.
 * A static State records resume, lock, unlock and home transitions and decides whether music
 * restarts on resume. A screen broadcast receiver is registered from onCreateResources and
 * onResume and unregistered in onPause and onStop, with hasRegisterReceiver guarding the
 * unregistering.
 */
package com.zalnolix.framework.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zalnolix.framework.Properties;
import com.zalnolix.framework.Statistics;
import com.zalnolix.framework.graphics.scenes.ProgressDialogHelper;
import com.zalnolix.mheater.BaseFlurryHelper;
import com.zalnolix.mheater.BaseHiddenBarActivity;
import com.zalnolix.mheater.ReceiverScreen;
import com.zalnolix.mheater.audio.BaseSound;
import com.zalnolix.mheater.game.base.BaseGame;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;

public abstract class MultiScreenActivity<T extends BaseGame> extends BaseHiddenBarActivity
        implements ReceiverScreen.IStopResumeEngineListener {

    private static final int MAX_SIMULTANEOUS_STREAMS = 16;
    private BroadcastReceiver receiver;
    private boolean hasRegisterReceiver;

    /**
     * Listener callbacks for the ReceiverScreen created with this activity; they map engine resume
     * and stop onto AndEngine's game resume and pause.
     */
    @Override
    public void onResumeEngine() {
        onResumeGame();
    }

    @Override
    public void onStopEngine() {
        onPauseGame();
    }

    private ZoomCamera camera;
    /**
     * Static, so it is shared by every instance and stays null until onCreateScene runs.
     */
    private static Scene rootScene;

    /**
     * Runs during construction, before onCreate and before any subclass field initializers.
     * initGame must therefore not depend on subclass fields or on the activity being set up.
     */
    private T game = initGame();

    protected abstract T initGame();

    /**
     * Статус. Указывает состояние графической подсистемы игры. Позволяет понять, что-происходит с игрой.
     */
    private static State state = null; // Начальное значение

    public enum State {
        /**
         * Игра возобновлена
         */
        RESUME,
        /**
         * Блокировка экрана
         */
        LOCK,
        /**
         * Разблокировка экрана
         */
        UNLOCK,
        /**
         * Пользователь нажал кнопку, вышел из максимизированной игры
         */
        HOME
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialogHelper();
            }
        });
    }

    /**
     * Показать фоновое окно загрузки
     */
    protected void showProgressDialogHelper() {
        ProgressDialogHelper.get().show(this);
    }

    /**
     * Получение корневой сцены
     */
    public static Scene getRootScene() {
        return rootScene;
    }

    public static synchronized State getState() {
        return state;
    }

    public static synchronized void setState(State state) {
        MultiScreenActivity.state = state;
    }

    /**
     * If registration throws, the error is only logged and hasRegisterReceiver stays false, so the
     * next onResume tries again.
     */
    private void createReceiver() {
        try {
            final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
            receiver = new ReceiverScreen(this);
            registerReceiver(receiver, intentFilter);
            hasRegisterReceiver = true;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.toString());
        }
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        Statistics.getInstance().setPreferences(getPreferences(MODE_PRIVATE));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        /*
         * В некоторых телефонах, метрики dp показываются так что x<y. В коде
		 * далее, это приводит к созданию максимально широких размеров(в пикселах) на экране и таким образом
		 * игровое поле уменьшается. Поэтому, что бы избежать изменения размеров игрового поля, в
		 * данном случае x>y. И в дальнейшем, переопределить размеры, таким образом,
		 * что бы разтянуть их на весь экран.
		 */
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        if (width < height) {
            // Меняем местами, чтобы ширина была больше высоты
            width = metrics.heightPixels;
            height = metrics.widthPixels;
        }

        camera = new ZoomCamera(0, 0, width, height);

        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(MAX_SIMULTANEOUS_STREAMS);

        camera.setCenter(480, 300);

        // Переинициализация zoomFactor. Перемсхтабирование сцены в фул-скрин.
        float xZoomFactor = width / Properties.TEXTURES_WIDTH;
        float yZoomFactor = height / Properties.TEXTURES_HEIGHT;
        // The zoom factor farther from 1 wins. With xZoomFactor 1.5 and yZoomFactor 1.2, |0.5| >
        // |0.2|, so 1.5 is chosen.
        if (Math.abs(xZoomFactor - 1) > Math.abs(yZoomFactor - 1))
            Properties.setZoomFactor(xZoomFactor);
        else
            Properties.setZoomFactor(yZoomFactor);

        camera.setZoomFactor(Properties.getZoomFactor());
        // Screen sizes are stored in zoomed units, so the chosen axis lands exactly on its texture
        // size. In the example, the width becomes TEXTURES_WIDTH, giving a zoomXFactor of 1 and a
        // zoomYFactor of 1.2 / 1.5 = 0.8.
        Properties.setScreenWidth(width / Properties.getZoomFactor());
        Properties.setScreenHeight(height / Properties.getZoomFactor());
        Properties.setZoomXFactor(Properties.getScreenWidth() / Properties.TEXTURES_WIDTH);
        Properties.setZoomYFactor(Properties.getScreenHeight() / Properties.TEXTURES_HEIGHT);

        Log.d(getClass().getName(), String.format(
                "Engine and camera created. camera size is: width = %f, height = %f",
                camera.getWidth(), camera.getHeight()));
        return engineOptions;
    }

    @Override
    protected void onCreateResources() {
        // Sounds need the engine's music and sound managers, which exist only once the engine has
        // been created.
        game.setSounds(initSounds(getApplicationContext(), mEngine.getMusicManager(), mEngine.getSoundManager()));
        createReceiver();
    }

    protected abstract BaseSound initSounds(Context context, MusicManager musicManager, SoundManager soundManager);

    @Override
    protected Scene onCreateScene() {
        // rootScene is assigned before the graphics are built and the game started, so
        // getRootScene returns it from then on. The same Scene object is handed back to the
        // engine.
        rootScene = new Scene();
        game.setGraphics(initGraphics(this));
        game.start();
        return rootScene;
    }

    protected abstract BaseGraphics initGraphics(MultiScreenActivity<T> multiScreenActivity);

    public ZoomCamera getCamera() {
        return camera;
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseFlurryHelper.start(getApplicationContext(), getFlurryKey());
    }

    protected abstract String getTapjoyKey();

    protected abstract String getTapjoyId();

    protected abstract String getFlurryKey();

    public T getGame() {
        return game;
    }

    @Override
    public void onBackPressed() {
        // Runs on the engine's update thread, so the scene graph is read on the thread that
        // updates it. A camera HUD takes precedence, then a child scene of the root, then the root
        // itself. The chosen scene's tag tells the game which screen received back.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                Scene currentScene = rootScene;
                if (camera.hasHUD()) {
                    currentScene = camera.getHUD();
                } else if (rootScene.hasChildScene()) {
                    currentScene = rootScene.getChildScene();
                }
                int currentSceneTag = currentScene.getTag();
                game.getEvents().onBackPressed(currentSceneTag);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sounds stay null until onCreateResources runs, so this check covers an activity
        // destroyed before that point.
        if (game.getSounds() != null)
            game.getSounds().stopCurrentBackgroundMusic();
    }

    @Override
    public void onResumeGame() {
        // A missing engine is rebuilt through onCreateEngineOptions, which also replaces the
        // camera and recomputes every Properties value. The update thread is started and the
        // content view set before the normal resume.
        if (mEngine == null) {
            mEngine = this.onCreateEngine(this.onCreateEngineOptions());
            this.mEngine.startUpdateThread();
            this.onSetContentView();
        }
        super.onResumeGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasRegisterReceiver) {
            createReceiver();
        }
        // From null or HOME the state becomes RESUME and music plays. LOCK and UNLOCK leave both
        // the state and the music unchanged.
        if (state == null || (state != State.LOCK && state != State.UNLOCK)) {
            state = State.RESUME;
            if (game.getSounds() != null)
                game.getSounds().playCurrentBackgroundMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (game.getSounds() != null)
            game.getSounds().stopCurrentBackgroundMusic();
        if (receiver != null && hasRegisterReceiver) {
            unregisterReceiver(receiver);
            hasRegisterReceiver = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProgressDialogHelper.get().hide();
        BaseFlurryHelper.stop(getApplicationContext());
        // HOME makes the next onResume a normal resume. The flag check skips unregistering a
        // receiver that onPause already removed, which Android would reject with an exception.
        state = State.HOME;
        if (receiver != null && hasRegisterReceiver) {
            unregisterReceiver(receiver);
            hasRegisterReceiver = false;
        }
    }
}
