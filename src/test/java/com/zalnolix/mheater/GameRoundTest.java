package com.zalnolix.mheater;

import android.content.Context;
import android.view.MotionEvent;

import com.android.vending.billing.util.IabHelper;
import com.zalnolix.mheater.audio.Sounds;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.graphics.hud.GameSceneHud;
import com.zalnolix.mheater.graphics.hud.LevelEndHud;
import com.zalnolix.mheater.graphics.objects.dialogs.IntermediateResultDialog;
import com.zalnolix.mheater.graphics.objects.ingredients.Apple;
import com.zalnolix.mheater.graphics.objects.ingredients.ApplePie;
import com.zalnolix.mheater.graphics.objects.ingredients.Basil;
import com.zalnolix.mheater.graphics.objects.ingredients.Garlic;
import com.zalnolix.mheater.graphics.objects.ingredients.IceCreamBall;
import com.zalnolix.mheater.graphics.objects.ingredients.KolobokIncorrectResult;
import com.zalnolix.mheater.graphics.objects.ingredients.Meat;
import com.zalnolix.mheater.graphics.objects.ingredients.Milk;
import com.zalnolix.mheater.graphics.objects.ingredients.MilkCocktailPink;
import com.zalnolix.mheater.graphics.objects.ingredients.OliveOil;
import com.zalnolix.mheater.graphics.objects.ingredients.Pastry;
import com.zalnolix.mheater.graphics.objects.ingredients.Potato;
import com.zalnolix.mheater.graphics.objects.ingredients.Raspberry;
import com.zalnolix.mheater.graphics.objects.ingredients.RoastedMeat;
import com.zalnolix.mheater.graphics.objects.ingredients.Salt;
import com.zalnolix.mheater.graphics.objects.ingredients.Steak;
import com.zalnolix.mheater.graphics.objects.ingredients.Strawberry;
import com.zalnolix.mheater.graphics.objects.ingredients.Sugar;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.screens.GameScene;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.levels.LevelStorage;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The heater round, from LevelStorageFull's levels: drag, check, level end, next recipe and level, props. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {

    @Test
    public void rightMixWinsTheLastRecipeAndEnablesTheNextLevel() {
        GameDriver driver = startLevel(0, 1);
        BaseIngredient pastry = ingredient(driver, Pastry.class);
        float[] from = driver.viewPoint(pastry);
        float[] to = driver.viewPoint(inside(driver));

        driver.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        assertTrue(pastry.isScaledUp());
        assertTrue(pastry.getChildByIndex(0).isVisible());
        assertTrue(inside(driver).isVisible());
        assertFalse(driver.game().getGraphics().getGameScene().isRecipeShown());
        assertEquals(1, plays(driver, "heaterOpen"));
        driver.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        driver.touch(MotionEvent.ACTION_UP, to[0], to[1]);
        driver.run(0.1);
        assertFalse(pastry.getChildByIndex(0).isVisible());
        assertEquals(1, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotNull(driver.find(39));
        driver.run(1);
        assertEquals(1, plays(driver, "ingredientPut"));

        driver.drag(ingredient(driver, Apple.class), inside(driver));
        assertEquals(1, plays(driver, "cookingSound"));
        driver.run(5);

        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(1, driver.hud().getTag());
        assertNotNull(child(driver.hud(), ApplePie.class));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.APPLE_PIE), caption(driver.hud()));
        assertEquals(1, plays(driver, "winSoundDefault"));
        assertEquals(0, plays(driver, "loseSoundDflt"));

        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.prefs().getBoolean("world[0]level[1]isPassed", false));
        assertTrue(driver.prefs().getBoolean("world[0]level[2]isEnabled", false));
    }

    @Test
    public void droppedElsewhereItFliesBackAndTakenOutItFreesItsSlot() {
        GameDriver driver = startLevel(0, 1);
        BaseIngredient apple = ingredient(driver, Apple.class);
        float shelfX = apple.getX();
        float shelfY = apple.getY();
        IEntity kolobok = driver.find(23);

        driver.drag(apple, kolobok);
        driver.run(1);
        assertEquals(shelfX, apple.getX(), 0.01f);
        assertEquals(shelfY, apple.getY(), 0.01f);
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());

        driver.drag(apple, inside(driver));
        assertEquals(1, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotEquals(shelfX, apple.getX(), 0.01f);
        driver.drag(apple, kolobok);
        driver.run(1);
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertTrue(driver.game().getIngredientMixer().isEmpty());
        assertEquals(shelfX, apple.getX(), 0.01f);
        assertTrue(driver.hud() instanceof GameSceneHud);
    }

    @Test
    public void wrongMixLosesAndATapRetriesTheSameRecipe() {
        GameDriver driver = startLevel(0, 1);
        IEntity firstScene = driver.scene();
        driver.drag(ingredient(driver, Pastry.class), inside(driver));
        driver.drag(ingredient(driver, Raspberry.class), inside(driver));
        driver.run(5);

        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(9, driver.hud().getTag());
        assertNotNull(child(driver.hud(), KolobokIncorrectResult.class));
        assertEquals(1, plays(driver, "loseSoundDflt"));
        assertEquals(0, plays(driver, "winSoundDefault"));

        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof GameScene);
        assertNotSame(firstScene, driver.scene());
        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(driver.game().getGraphics().getGameScene().isRecipeShown());
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotNull(ingredient(driver, Pastry.class));
        assertFalse(driver.prefs().getBoolean("world[0]level[1]isPassed", false));
    }

    @Test
    public void multiRecipeLevelShowsTheIntermediateResultThenTheNextRecipe() {
        // European table (bought), level 5: roasted meat, then a steak made with it.
        GameDriver driver = startLevel(2, 5);
        for (Class<?> type : new Class<?>[]{Garlic.class, Salt.class, OliveOil.class, Meat.class}) {
            driver.drag(ingredient(driver, type), inside(driver));
        }
        driver.run(4.6);
        assertTrue(driver.hud() instanceof IntermediateResultDialog);
        assertEquals(1, plays(driver, "winSoundDefault"));
        driver.run(4);

        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(driver.game().getGraphics().getGameScene().isRecipeShown());
        assertFalse(driver.prefs().getBoolean("world[2]level[5]isPassed", false));
        BaseIngredient roastedMeat = ingredient(driver, RoastedMeat.class);
        assertTrue(roastedMeat.isVisible());
        for (Class<?> type : new Class<?>[]{Basil.class, Salt.class, Potato.class, RoastedMeat.class}) {
            driver.drag(ingredient(driver, type), inside(driver));
        }
        driver.run(5);

        assertEquals(1, driver.hud().getTag());
        assertNotNull(child(driver.hud(), Steak.class));
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.prefs().getBoolean("world[2]level[5]isPassed", false));
        assertTrue(driver.prefs().getBoolean("world[2]level[6]isEnabled", false));
    }

    @Test
    public void anyCocktailIsAcceptedAndItsPictureKept() {
        // Dessert table (bought), level 4: the recipe asks for any milk cocktail.
        GameDriver driver = startLevel(3, 4);
        for (Class<?> type : new Class<?>[]{Milk.class, IceCreamBall.class, Strawberry.class, Sugar.class}) {
            driver.drag(ingredient(driver, type), inside(driver));
        }
        driver.run(5);

        assertEquals(1, driver.hud().getTag());
        assertNotNull(child(driver.hud(), MilkCocktailPink.class));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.RESULT_MILK_COCKTAIL_PINK),
                driver.prefs().getString("world[3]level[4]ingredient", null));
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.prefs().getBoolean("world[3]level[4]isPassed", false));
    }

    @Test
    public void propsReactToTouches() {
        GameDriver driver = startLevel(0, 1);
        GameScene scene = (GameScene) driver.game().getGraphics().getGameScene();

        IEntity door = driver.find(37);
        float doorX = door.getX();
        float[] point = driver.viewPoint(door);
        driver.touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        driver.run(0.1);
        assertNotEquals(doorX, door.getX(), 0.01f);
        assertEquals(1, plays(driver, "lockDoors"));
        assertFalse(scene.isRecipeShown());
        driver.run(1);
        assertEquals(doorX, door.getX(), 0.01f);

        driver.tap(driver.find(100));
        assertEquals(1, plays(driver, "mew1") + plays(driver, "mew2"));

        // The kolobok shows the recipe while held.
        float[] kolobok = driver.viewPoint(driver.find(23));
        driver.touch(MotionEvent.ACTION_DOWN, kolobok[0], kolobok[1]);
        assertTrue(scene.isRecipeShown());
        assertEquals(1, plays(driver, "recipeShow"));
        driver.touch(MotionEvent.ACTION_UP, kolobok[0], kolobok[1]);
        assertFalse(scene.isRecipeShown());

        driver.tap(scene.getMainObject().getBody());
        assertTrue(inside(driver).isVisible());
        driver.run(1);
        assertFalse(inside(driver).isVisible());
    }

    /** Progress on the first table (the level's table bought), then continue, the table, the level. */
    private static GameDriver startLevel(int world, int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MultiScreenActivity", Context.MODE_PRIVATE).edit()
                .putInt("preferencesVersion", 3).putBoolean("world[0]isEnabled", true)
                .putBoolean("world[1]isEnabled", true).putBoolean("world[0]level[0]isPassed", true)
                .putBoolean(String.format("world[%d]level[%d]isEnabled", world, level), true).commit();
        if (world > 1) {
            IabHelper.setOwned(PurchaseStorage.getDetails(LevelStorage.getWorlds()[world].getID()).getSKU());
        }
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(1));
        try {
            // The chooser enables its table buttons 750 ms (real time, on a Timer) after showing.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        driver.tap(worldButton(driver.hud(), world));
        driver.tap(levelItem(driver, driver.scene(), level));
        driver.run(2);
        return driver;
    }

    private static IEntity worldButton(IEntity parent, int world) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            IEntity found = child.getTag() == 34 && Integer.valueOf(world).equals(child.getUserData())
                    ? child : worldButton(child, world);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item of this level on the table shown (items of other tables lie off screen). */
    private static IEntity levelItem(GameDriver driver, IEntity parent, int level) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (child instanceof IMenuItem && ((IMenuItem) child).getID() == level) {
                float x = driver.viewPoint(child)[0];
                if (x > 0 && x < driver.activity.findViewById(android.R.id.content).getWidth()) {
                    return child;
                }
            }
            IEntity found = levelItem(driver, child, level);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ingredient of this kind on the shelf of the scene shown. */
    private static BaseIngredient ingredient(GameDriver driver, Class<?> type) {
        for (int i = 0; i < driver.scene().getChildCount(); i++) {
            if (type.equals(driver.scene().getChildByIndex(i).getClass())) {
                return (BaseIngredient) driver.scene().getChildByIndex(i);
            }
        }
        return null;
    }

    private static IEntity inside(GameDriver driver) {
        return driver.game().getGraphics().getMainObjectInside();
    }

    private static IEntity child(IEntity parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }

    /** The caption text shown on the level-end HUD. */
    private static String caption(IEntity parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (child.getChildCount() == 1 && child.getChildByIndex(0) instanceof Text) {
                return ((Text) child.getChildByIndex(0)).getText().toString();
            }
        }
        return null;
    }

    /** How often the game played this effect (a field of Sounds). */
    private static int plays(GameDriver driver, String name) {
        try {
            Field field = Sounds.class.getDeclaredField(name);
            field.setAccessible(true);
            return ((Sound) field.get(driver.game().getSounds())).getPlayCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
