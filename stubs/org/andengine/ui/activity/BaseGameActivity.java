// Stand-in for AndEngine (not the real engine): activity base running AndEngine's order: engine
// options, engine, content view; on the first resume the game is created, then resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGamePaused = true;
    private boolean mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mGamePaused = true;
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = onCreateEngine(engineOptions);
        mEngine.startUpdateThread();
        onSetContentView();
    }

    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);
        setContentView(mRenderSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Resources, scene and population; run once, where AndEngine runs it after the GL surface exists. */
    protected abstract void onCreateGame();

    /**
     * Here onResume itself calls onResumeGame while paused; AndEngine's onResume instead resumes
     * the render surface, takes a wake lock, and resumes the game on window focus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mGameCreated) {
            mGameCreated = true;
            onCreateGame();
        }
        if (mGamePaused) {
            onResumeGame();
        }
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
        mGamePaused = false;
    }

    /**
     * Only the engine is stopped here; AndEngine's onPause also pauses the render surface and
     * releases the wake lock.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!mGamePaused) {
            onPauseGame();
        }
    }

    public void onPauseGame() {
        mGamePaused = true;
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEngine != null) {
            mEngine.onDestroy();
        }
        mEngine = null;
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
