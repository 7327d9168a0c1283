package com.zalnolix.mheater;

import android.content.SharedPreferences;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.Apple;
import com.zalnolix.mheater.graphics.objects.ingredients.Pastry;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void progressWonInPlayIsKeptAndShownByTheChooserAfterARestart() {
        prefs().edit().putInt("preferencesVersion", 3)
                .putBoolean("world[0]isEnabled", true).putBoolean("world[1]isEnabled", true)
                .putBoolean("world[0]level[0]isPassed", true).putBoolean("world[0]level[1]isEnabled", true).commit();
        GameDriver first = GameDriver.start();
        first.tap(first.find(1));
        first.tap(item(first, 1, R.string.YELLOW_NAPKIN_PLATE));
        first.run(3);
        IEntity heater = first.game().getGraphics().getMainObjectInside();
        first.drag(instance(first.scene(), Pastry.class), heater);
        first.drag(instance(first.scene(), Apple.class), heater);
        first.run(5);
        first.tap(first.hud().getChildByIndex(0));
        first.controller.pause().stop();

        assertTrue(first.prefs().getBoolean("world[0]level[1]isPassed", false));
        assertTrue(first.prefs().getBoolean("world[0]level[2]isEnabled", false));

        GameDriver second = GameDriver.start();
        second.tap(second.find(1));
        assertTrue(second.scene() instanceof LevelChooseScene);
        assertNotNull(item(second, 0, R.string.RESULT_PORRIDGE));
        assertNotNull(item(second, 1, R.string.RESULT_APPLE_PIE));
        assertNotNull(item(second, 2, R.string.SOUP_PLATE));
        assertNull(item(second, 3, R.string.GZHEL_PLATE));
    }

    @Test
    public void oldSingleWorldPreferencesAreMigratedOnce() {
        SharedPreferences.Editor old = prefs().edit().putInt("last level %s", 1);
        for (int level = 0; level < 9; level++) {
            old.putBoolean(String.format("level[%d]isEnabled", level), true);
            old.putBoolean(String.format("level[%d]isPassed", level), true);
        }
        old.commit();

        GameDriver driver = GameDriver.start();
        SharedPreferences prefs = driver.prefs();
        assertEquals(3, prefs.getInt("preferencesVersion", 0));
        for (int level = 0; level < 9; level++) {
            assertTrue(prefs.getBoolean(String.format("world[0]level[%d]isEnabled", level), false));
            assertTrue(prefs.getBoolean(String.format("world[0]level[%d]isPassed", level), false));
        }
        assertFalse(prefs.contains("last level %s"));
        assertFalse(prefs.contains("world 0 prize"));
        assertTrue(prefs.getBoolean("world[0]isEnabled", false));
        assertTrue(prefs.getBoolean("world[0]isPassed", false));
        assertTrue(prefs.getBoolean("world[1]isEnabled", false));
        assertTrue(prefs.getBoolean("world[1]level[0]isEnabled", false));
    }

    @Test
    public void preferencesOfTheCurrentVersionAreNotMigratedAgain() {
        prefs().edit().putInt("preferencesVersion", 3).putBoolean("level[0]isPassed", true).commit();

        GameDriver driver = GameDriver.start();
        assertFalse(driver.prefs().contains("world[0]level[0]isPassed"));
        assertFalse(driver.prefs().contains("world[0]isEnabled"));
        assertTrue(driver.prefs().getBoolean("level[0]isPassed", false));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MultiScreenActivity", 0);
    }

    /** The chooser's item for this level showing this texture, if shown. */
    private static IEntity item(GameDriver driver, int id, int textureId) {
        SpriteFactory factory = (SpriteFactory) field(driver.game().getGraphics(), "spriteFactory");
        return find(driver.scene(), id, factory.getAtlasStorage().getTexture(App.getRes().getString(textureId)));
    }

    private static IEntity find(IEntity parent, int id, Object texture) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (child instanceof IMenuItem && ((IMenuItem) child).getID() == id
                    && ((Sprite) child).getTextureRegion() == texture) {
                return child;
            }
            IEntity found = find(child, id, texture);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static IEntity instance(IEntity parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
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

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
