package com.zalnolix.mheater;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalnolix.mheater.game.Game;
import com.zalnolix.mheater.graphics.SpriteFactory;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Plays the game as a player would: starts it, lets game time pass, taps and drags through the render view. */
public final class GameDriver {
    public final ActivityController<MultiScreenActivity> controller;
    public final MultiScreenActivity activity;

    private GameDriver() {
        // setup() takes the activity through create, start and resume.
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
        // Advances only the main looper's clock, so 9.5 becomes 9500 ms and fractions of a
        // millisecond are dropped. Timer threads run in real time and need sleep.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    public Scene scene() {
        // Null when no child scene is shown; find checks for that.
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
            // get(null) because the field is static; any reflection failure fails the test.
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
        // A tenth of a second of game time for the game to react to the back press.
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
        // Goes from the last child to the first, so among siblings the one added last wins. Hidden
        // entities are skipped with everything under them.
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
        // One second of game time for the tap's effects.
        run(1);
    }

    /** Drags the entity from its centre to the centre of the target and lets it go. */
    public void drag(IEntity entity, IEntity target) {
        float[] from = viewPoint(entity);
        float[] to = viewPoint(target);
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        // The down settles for 0.1 s before the moves: a halfway move, then one to the target,
        // then the up there.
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
        // Recycled right after dispatch; each touch obtains a new event.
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
        // The HUD stays fixed to the camera, so only the camera's raw size scales it. Scene points
        // go through the camera's current bounds.
        if (root == camera.getHUD()) {
            relativeX = point[0] / camera.getWidthRaw();
            relativeY = point[1] / camera.getHeightRaw();
        } else {
            relativeX = (point[0] - camera.getXMin()) / (camera.getXMax() - camera.getXMin());
            relativeY = (point[1] - camera.getYMin()) / (camera.getYMax() - camera.getYMin());
        }
        // View y grows downward while scene y grows up. With a camera 800 × 480 at 0 and a view
        // 1600 × 960, the point (200, 120) gives (400, 720).
        return new float[]{relativeX * view.getWidth(), (1 - relativeY) * view.getHeight()};
    }

    private View view() {
        // The render view is the content frame's first child.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The game's preferences (MultiScreenActivity's), to write progress into before start(). */
    public static SharedPreferences savedPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MultiScreenActivity", Context.MODE_PRIVATE);
    }

    /** Progress as the game stores it: first two tables open, tutorial passed, level 1 open. Add more, then commit. */
    public static SharedPreferences.Editor progress() {
        return savedPrefs().edit().putInt("preferencesVersion", 3)
                .putBoolean("world[0]isEnabled", true).putBoolean("world[1]isEnabled", true)
                .putBoolean("world[0]level[0]isPassed", true).putBoolean("world[0]level[1]isEnabled", true);
    }

    /** The app rater's preferences, set so that the next start is its fourth launch, two days after the first. */
    public static SharedPreferences raterDue() {
        SharedPreferences rater = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppRater.class.getName(), Context.MODE_PRIVATE);
        // Two days is 172,800,000 ms. Committed here, so it is in place before the game starts.
        rater.edit().putLong("launch_count", 3)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L).commit();
        return rater;
    }

    /** Starts, continues to the level chooser, shows the table of this world and opens this level of it. */
    public static GameDriver openLevel(int world, int level) {
        GameDriver driver = start();
        driver.tap(driver.find(1));
        // The chooser's table buttons stay locked 750 ms (real time, on a Timer) after it shows a table.
        sleep(800);
        // tap already runs a second of game time, so the table shows before its level is picked.
        driver.tap(driver.worldButton(world));
        driver.tap(driver.menuItem(level));
        // Two seconds of game time for the level to open.
        driver.run(2);
        return driver;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** The level chooser's button of this table. */
    public IEntity worldButton(int world) {
        // The button's user data must be an Integer equal to world; equals does not match a Long
        // of the same value.
        return find(hud(), 34, world);
    }

    /** The shown menu item with this ID in view (the chooser's other tables lie off screen). */
    public IEntity menuItem(int id) {
        return menuItem(scene(), id);
    }

    private IEntity menuItem(IEntity parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof IMenuItem && ((IMenuItem) child).getID() == id) {
                float x = viewPoint(child)[0];
                // Only x is checked: on screen means strictly inside the view's width.
                if (x > 0 && x < view().getWidth()) {
                    return child;
                }
            }
            IEntity found = menuItem(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The heater's inside, where ingredients go. */
    public IEntity heater() {
        return game().getGraphics().getMainObjectInside();
    }

    /** Drags the shown ingredient of each of these kinds into the heater. */
    public void put(Class<?>... ingredients) {
        for (Class<?> type : ingredients) {
            // A kind with no visible instance leaves null here, and the drag throws.
            drag(instance(scene(), type), heater());
        }
    }

    /** How often the game played this effect (a field of Sounds). */
    public int plays(String sound) {
        // The name must match a field declared in the sounds object's own class.
        return ((Sound) field(game().getSounds(), sound)).getPlayCount();
    }

    /** The atlas texture named by this string resource. */
    public ITextureRegion texture(int id) {
        SpriteFactory factory = (SpriteFactory) field(game().getGraphics(), "spriteFactory");
        // The resource's text is the atlas key.
        return factory.getAtlasStorage().getTexture(App.getRes().getString(id));
    }

    /** The first visible entity under the parent with this tag and user data (any user data when null). */
    public static IEntity find(IEntity parent, int tag, Object userData) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            // Visible entities only, parents before children, siblings in order; a hidden entity
            // hides its subtree too.
            if (child.getTag() == tag && (userData == null || userData.equals(child.getUserData()))) {
                return child;
            }
            IEntity found = find(child, tag, userData);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible entity of this type under the parent. */
    public static IEntity instance(IEntity parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // Only the match must be visible, so children of a hidden entity are still searched.
            if (type.isInstance(child) && child.isVisible()) {
                return child;
            }
            IEntity found = instance(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible sprite under the parent showing this texture. */
    public static IEntity sprite(IEntity parent, ITextureRegion texture) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // The same rule as in instance applies: visibility is checked on the match only. The
            // region is compared by identity.
            if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == texture && child.isVisible()) {
                return child;
            }
            IEntity found = sprite(child, texture);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A private field's value. */
    public static Object field(Object owner, String name) {
        try {
            // getDeclaredField sees only the runtime class's own fields, so one declared in a
            // superclass fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The button with this text in the view tree (a dialog's decor view). */
    public static Button button(View view, String text) {
        // An exact, case-sensitive text match; the first one in depth-first order wins.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
