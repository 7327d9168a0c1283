package com.zalnolix.mheater;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolix.mheater.game.Game;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Plays the game as a player would: starts it, lets game time pass, taps and drags through the render view. */
public final class GameDriver {
    public final ActivityController<MultiScreenActivity> controller;
    public final MultiScreenActivity activity;

    private GameDriver() {
        controller = Robolectric.buildActivity(MultiScreenActivity.class).setup();
        activity = controller.get();
    }

    /** Starts the game and runs it through the splash to the main menu. */
    public static GameDriver start() {
        GameDriver driver = new GameDriver();
        driver.run(4);
        return driver;
    }

    public void run(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    public Scene scene() {
        return MultiScreenActivity.getRootScene().getChildScene();
    }

    public Scene hud() {
        return activity.getCamera().getHUD();
    }

    /** The running game (a private static of the activity). */
    public Game game() {
        try {
            Field field = MultiScreenActivity.class.getDeclaredField("game");
            field.setAccessible(true);
            return (Game) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public SharedPreferences prefs() {
        return activity.getPreferences(MultiScreenActivity.MODE_PRIVATE);
    }

    public void back() {
        activity.onBackPressed();
        run(0.1);
    }

    /** The shown entity with this tag: in the HUD first, then in the scene shown, then in the root scene. */
    public IEntity find(int tag) {
        IEntity found = hud() == null ? null : find(hud(), tag);
        if (found == null && scene() != null) {
            found = find(scene(), tag);
        }
        return found != null ? found : find(MultiScreenActivity.getRootScene(), tag);
    }

    private static IEntity find(IEntity parent, int tag) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            IEntity child = parent.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            if (child.getTag() == tag) {
                return child;
            }
            IEntity found = find(child, tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the entity's centre and lets the game react. */
    public void tap(IEntity entity) {
        float[] point = viewPoint(entity);
        touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
        run(1);
    }

    /** Drags the entity from its centre to the centre of the target and lets it go. */
    public void drag(IEntity entity, IEntity target) {
        float[] from = viewPoint(entity);
        float[] to = viewPoint(target);
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        run(0.1);
        touch(MotionEvent.ACTION_MOVE, (from[0] + to[0]) / 2, (from[1] + to[1]) / 2);
        touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        run(1);
    }

    public void touch(int action, float viewX, float viewY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The render view's pixel of the entity's centre. */
    public float[] viewPoint(IEntity entity) {
        float[] point = entity.convertLocalCoordinatesToSceneCoordinates(
                new float[]{entity.getWidth() / 2, entity.getHeight() / 2});
        IEntity root = entity;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Camera camera = activity.getCamera();
        View view = view();
        float relativeX;
        float relativeY;
        if (root == camera.getHUD()) {
            relativeX = point[0] / camera.getWidthRaw();
            relativeY = point[1] / camera.getHeightRaw();
        } else {
            relativeX = (point[0] - camera.getXMin()) / (camera.getXMax() - camera.getXMin());
            relativeY = (point[1] - camera.getYMin()) / (camera.getYMax() - camera.getYMin());
        }
        return new float[]{relativeX * view.getWidth(), (1 - relativeY) * view.getHeight()};
    }

    private View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
