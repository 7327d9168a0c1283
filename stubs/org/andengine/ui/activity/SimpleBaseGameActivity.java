// Stand-in for AndEngine (not the real engine): activity base whose game creation is resources, then
// the scene, which becomes the engine's scene.
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreateGame() {
        onCreateResources();
        final Scene scene = onCreateScene();
        mEngine.setScene(scene);
    }
}
