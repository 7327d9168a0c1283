// Stand-in for AndEngine (not the real engine): root entity with a child scene (modal flags), touch areas,
// area binding on down/move and touch listeners; no background is drawn.
package org.andengine.entity.scene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.list.SmartList;

public class Scene extends Entity {
    protected Scene mParentScene;
    protected Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    protected SmartList<ITouchArea> mTouchAreas = new SmartList<>();
    private boolean mOnAreaTouchTraversalBackToFront = true;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private final HashMap<Integer, ITouchArea> mTouchAreaBindingOnActionDown = new HashMap<>();
    private final HashMap<Integer, ITouchArea> mTouchAreaBindingOnActionMove = new HashMap<>();

    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;

    // Child scene

    public Scene getChildScene() {
        return mChildScene;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    /** Not modal: this scene keeps updating and takes the touches the child scene leaves. */
    public void setChildScene(Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    /**
     * pModalDraw is ignored here because nothing is drawn; in AndEngine, a child scene set with
     * modal draw stops this scene from drawing itself.
     */
    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        pChildScene.mParentScene = this;
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void back() {
        clearChildScene();
        if (mParentScene != null) {
            mParentScene.clearChildScene();
            mParentScene = null;
        }
    }

    @Override
    public void reset() {
        super.reset();
        clearChildScene();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    // Background (drawing only)

    public void setBackground(IBackground pBackground) {
    }

    /**
     * This method and setBackground above do nothing here; in AndEngine they set the background,
     * and whether it is drawn and updated with the scene.
     */
    public void setBackgroundEnabled(boolean pEnabled) {
    }

    // Touch

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public IOnSceneTouchListener getOnSceneTouchListener() {
        return mOnSceneTouchListener;
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    /** Areas registered last are asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalBackToFront = false;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pTouchAreaBindingOnActionDownEnabled) {
        if (!pTouchAreaBindingOnActionDownEnabled) {
            mTouchAreaBindingOnActionDown.clear();
        }
        mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pTouchAreaBindingOnActionMoveEnabled) {
        if (!pTouchAreaBindingOnActionMoveEnabled) {
            mTouchAreaBindingOnActionMove.clear();
        }
        mTouchAreaBindingOnActionMoveEnabled = pTouchAreaBindingOnActionMoveEnabled;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
    }

    public SmartList<ITouchArea> getTouchAreas() {
        return mTouchAreas;
    }

    /**
     * Coordinates are this scene's (y up). Order: area bound on down (or move), child scene, touch areas
     * (the area itself, then the area listener), then the scene touch listener.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        final boolean isActionDown = pSceneTouchEvent.isActionDown();
        final boolean isActionMove = pSceneTouchEvent.isActionMove();
        final float sceneTouchEventX = pSceneTouchEvent.getX();
        final float sceneTouchEventY = pSceneTouchEvent.getY();

        if (!isActionDown) {
            if (mTouchAreaBindingOnActionDownEnabled
                    && onBoundTouchEvent(pSceneTouchEvent, mTouchAreaBindingOnActionDown)) {
                return true;
            }
            if (mTouchAreaBindingOnActionMoveEnabled
                    && onBoundTouchEvent(pSceneTouchEvent, mTouchAreaBindingOnActionMove)) {
                return true;
            }
        }

        final Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            } else if (mChildSceneModalTouch) {
                return false;
            }
        }

        final ITouchArea[] touchAreas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = 0; i < touchAreas.length; i++) {
            final ITouchArea touchArea = touchAreas[mOnAreaTouchTraversalBackToFront ? i : touchAreas.length - 1 - i];
            if (touchArea.contains(sceneTouchEventX, sceneTouchEventY)
                    && onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
                if (mTouchAreaBindingOnActionDownEnabled && isActionDown) {
                    mTouchAreaBindingOnActionDown.put(pSceneTouchEvent.getPointerID(), touchArea);
                }
                if (mTouchAreaBindingOnActionMoveEnabled && (isActionDown || isActionMove)) {
                    mTouchAreaBindingOnActionMove.put(pSceneTouchEvent.getPointerID(), touchArea);
                }
                return true;
            }
        }

        if (mOnSceneTouchListener != null) {
            return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
        }
        return false;
    }

    private boolean onBoundTouchEvent(TouchEvent pSceneTouchEvent, HashMap<Integer, ITouchArea> pBindings) {
        final ITouchArea boundTouchArea = pBindings.get(pSceneTouchEvent.getPointerID());
        if (boundTouchArea == null) {
            return false;
        }
        if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            pBindings.remove(pSceneTouchEvent.getPointerID());
        }
        return onAreaTouchEvent(pSceneTouchEvent, boundTouchArea);
    }

    private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
        final float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
            return true;
        }
        return mOnAreaTouchListener != null
                && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
    }
}
