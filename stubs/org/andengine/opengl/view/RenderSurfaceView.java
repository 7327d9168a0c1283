// Stand-in for AndEngine (not the real engine): a plain View in place of the GL surface; its touches
// go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    /**
     * No GL renderer is installed here, unlike AndEngine, where this sets one up.
     */
    public void setRenderer(Engine pEngine) {
        setOnTouchListener(pEngine);
    }
}
