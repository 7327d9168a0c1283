// Stand-in for AndEngine (not the real engine): a touch gesture detector that can be switched off.
package org.andengine.input.touch.detector;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public abstract class BaseDetector implements IOnSceneTouchListener {
    private boolean mEnabled = true;

    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return onTouchEvent(pSceneTouchEvent);
    }

    public final boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
        return mEnabled && onManagedTouchEvent(pSceneTouchEvent);
    }

    protected abstract boolean onManagedTouchEvent(TouchEvent pSceneTouchEvent);
}
