// Stand-in for AndEngine (not the real engine): runs the game's updates on the main Looper (about
// every 16 ms of SystemClock time, no extra thread) and passes view touches to the HUD and scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Ticks begin only once both startUpdateThread() and start() have run, in either order. Each tick
 * schedules the next one 16 ms after its own start time, so a slow frame is followed by a shorter
 * wait. AndEngine runs frames on an update thread separate from the UI thread. Here, frames,
 * queued runnables and touches all run one after another on the main thread.
 */
public class Engine implements View.OnTouchListener {
    private static final long TICK_MILLIS = 16;

    private final Camera mCamera;
    private Scene mScene;

    private final MusicManager mMusicManager;
    private final SoundManager mSoundManager;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private boolean mUpdateThreadStarted;
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            onUpdate(secondsElapsed);
            if (mRunning) {
                mHandler.postAtTime(this, now + TICK_MILLIS);
            }
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    /** Allows ticking once start() is called (AndEngine starts its update thread here). */
    public void startUpdateThread() throws IllegalThreadStateException {
        if (mUpdateThreadStarted) {
            throw new IllegalThreadStateException();
        }
        mUpdateThreadStarted = true;
        if (mRunning) {
            scheduleFirstTick();
        }
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            if (mUpdateThreadStarted) {
                scheduleFirstTick();
            }
        }
    }

    public void stop() {
        if (mRunning) {
            mRunning = false;
            mHandler.removeCallbacks(mTick);
        }
    }

    private void scheduleFirstTick() {
        mLastTickMillis = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postAtTime(mTick, mLastTickMillis + TICK_MILLIS);
    }

    /** One frame: queued runnables, then the scene, then the camera (and its HUD). */
    protected void onUpdate(float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    /** Queues the runnable for the next tick. */
    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public MusicManager getMusicManager() throws IllegalStateException {
        if (mMusicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() throws IllegalStateException {
        if (mSoundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return mSoundManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /** Converts the view touch (pixels, y down) for the HUD first, then for the scene. */
    @Override
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        // The HUD and scene receive each touch at once, inside this call on the main thread.
        // AndEngine's touch controller instead queues touch events to be handled on its update
        // thread.
        final float surfaceWidth = pView.getWidth() > 0 ? pView.getWidth() : mCamera.getWidthRaw();
        final float surfaceHeight = pView.getHeight() > 0 ? pView.getHeight() : mCamera.getHeightRaw();
        final float relativeX = pMotionEvent.getX() / surfaceWidth;
        final float relativeY = 1 - pMotionEvent.getY() / surfaceHeight;
        final int action = pMotionEvent.getActionMasked();
        final int pointerID = pMotionEvent.getPointerId(pMotionEvent.getActionIndex());

        final HUD hud = mCamera.getHUD();
        if (hud != null) {
            final TouchEvent hudTouchEvent = TouchEvent.obtain(relativeX * mCamera.getWidthRaw(),
                    relativeY * mCamera.getHeightRaw(), action, pointerID, pMotionEvent);
            final boolean handled = hud.onSceneTouchEvent(hudTouchEvent);
            hudTouchEvent.recycle();
            if (handled) {
                return true;
            }
        }
        if (mScene != null) {
            final float sceneX = mCamera.getXMin() + relativeX * (mCamera.getXMax() - mCamera.getXMin());
            final float sceneY = mCamera.getYMin() + relativeY * (mCamera.getYMax() - mCamera.getYMin());
            final TouchEvent sceneTouchEvent = TouchEvent.obtain(sceneX, sceneY, action, pointerID, pMotionEvent);
            mScene.onSceneTouchEvent(sceneTouchEvent);
            sceneTouchEvent.recycle();
        }
        return true;
    }

    /** Stops ticking and releases the audio (AndEngine frees its GL and audio resources here). */
    public void onDestroy() {
        stop();
        if (mMusicManager != null) {
            mMusicManager.releaseAll();
        }
        if (mSoundManager != null) {
            mSoundManager.releaseAll();
        }
    }
}
