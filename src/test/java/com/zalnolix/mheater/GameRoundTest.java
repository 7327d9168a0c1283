/*
 * Plays whole rounds on the Robolectric-run game through GameDriver. Each test unlocks a level
 * with startLevel and opens it, then puts ingredients into the heater either by raw touches or
 * with driver.put, and advances game time with run. It then checks the HUD that is shown, how
 * often each sound played (read through plays), and the progress keys written to shared
 * preferences. Outcomes are told apart by the level-end HUD's tag, 1 after a win and 9 after a
 * loss. Results go into keys of the form world[w]level[l]isPassed and isEnabled, which the tests
 * read back.
 */
package com.zalnolix.mheater;

import android.view.MotionEvent;

import com.android.vending.billing.util.IabHelper;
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

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.zalnolix.mheater.GameDriver.instance;

/** The heater round, from LevelStorageFull's levels: drag, check, level end, next recipe and level, props. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {

    /**
     * Sends DOWN, MOVE and UP by hand instead of calling driver.drag, so the state between them
     * can be checked. On DOWN the pastry scales up and shows its first child, the heater opens
     * with one heaterOpen sound, and the recipe view is hidden. After the drop the child is hidden
     * again and the receptacle holds one ingredient.
     */
    @Test
    public void rightMixWinsTheLastRecipeAndEnablesTheNextLevel() {
        GameDriver driver = startLevel(0, 1);
        BaseIngredient pastry = (BaseIngredient) instance(driver.scene(), Pastry.class);
        // viewPoint returns the touch coordinates of an entity, with x at index 0 and y at index
        // 1.
        float[] from = driver.viewPoint(pastry);
        float[] to = driver.viewPoint(driver.heater());

        driver.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        assertTrue(pastry.isScaledUp());
        assertTrue(pastry.getChildByIndex(0).isVisible());
        assertTrue(driver.heater().isVisible());
        assertFalse(driver.game().getGraphics().getGameScene().isRecipeShown());
        assertEquals(1, driver.plays("heaterOpen"));
        driver.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        driver.touch(MotionEvent.ACTION_UP, to[0], to[1]);
        // A tenth of a second of game time lets the drop settle before the first child and the
        // receptacle count are read.
        driver.run(0.1);
        assertFalse(pastry.getChildByIndex(0).isVisible());
        assertEquals(1, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotNull(driver.find(39));
        // The ingredientPut sound is counted only after another second, so it follows the drop
        // rather than the touch.
        driver.run(1);
        assertEquals(1, driver.plays("ingredientPut"));

        // Pastry plus apple completes this level's recipe, and the second ingredient starts
        // cookingSound once.
        driver.put(Apple.class);
        assertEquals(1, driver.plays("cookingSound"));
        // Five seconds of game time covers the recipe check that comes before the level-end HUD.
        driver.run(5);

        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(1, driver.hud().getTag());
        assertNotNull(instance(driver.hud(), ApplePie.class));
        // The caption must equal the dish name taken from the app's string resources, so the
        // comparison holds in any resolved locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.APPLE_PIE), caption(driver.hud()));
        assertEquals(1, driver.plays("winSoundDefault"));
        assertEquals(0, driver.plays("loseSoundDflt"));

        // The first HUD child is tapped to continue, and the progress keys are asserted after that
        // tap. Passing world 0 level 1 must also enable level 2.
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.prefs().getBoolean("world[0]level[1]isPassed", false));
        assertTrue(driver.prefs().getBoolean("world[0]level[2]isEnabled", false));
    }

    /**
     * An apple dropped on the kolobok instead of the heater flies back to its shelf within a
     * second and leaves the receptacle empty. Dropped on the heater it stays off the shelf and
     * counts as one ingredient. Dragged from there onto the kolobok, it returns to the shelf and
     * empties both the receptacle and the mixer, and no level end follows.
     */
    @Test
    public void droppedElsewhereItFliesBackAndTakenOutItFreesItsSlot() {
        GameDriver driver = startLevel(0, 1);
        BaseIngredient apple = (BaseIngredient) instance(driver.scene(), Apple.class);
        // The shelf position is recorded before any drag and is the reference for every fly-back
        // check, with a tolerance of 0.01.
        float shelfX = apple.getX();
        float shelfY = apple.getY();
        IEntity kolobok = driver.find(23);

        driver.drag(apple, kolobok);
        driver.run(1);
        assertEquals(shelfX, apple.getX(), 0.01f);
        assertEquals(shelfY, apple.getY(), 0.01f);
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());

        driver.drag(apple, driver.heater());
        // This count is read right after the drag, with no extra run time.
        assertEquals(1, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotEquals(shelfX, apple.getX(), 0.01f);
        driver.drag(apple, kolobok);
        driver.run(1);
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        // Both the receptacle count and the ingredient mixer are checked, so a slot left behind in
        // either one fails the test.
        assertTrue(driver.game().getIngredientMixer().isEmpty());
        assertEquals(shelfX, apple.getX(), 0.01f);
        assertTrue(driver.hud() instanceof GameSceneHud);
    }

    /**
     * Pastry with raspberry is a wrong mix here. After 5 s the losing HUD, tagged 9, shows
     * KolobokIncorrectResult and plays one lose sound and no win sound. Tapping it retries the
     * same recipe: the game HUD comes back with the recipe shown, an empty receptacle and the
     * pastry on the shelf, and isPassed stays unset.
     */
    @Test
    public void wrongMixLosesAndATapRetriesTheSameRecipe() {
        GameDriver driver = startLevel(0, 1);
        IEntity firstScene = driver.scene();
        driver.put(Pastry.class, Raspberry.class);
        driver.run(5);

        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(9, driver.hud().getTag());
        assertNotNull(instance(driver.hud(), KolobokIncorrectResult.class));
        assertEquals(1, driver.plays("loseSoundDflt"));
        assertEquals(0, driver.plays("winSoundDefault"));

        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof GameScene);
        // assertNotSame shows that the retry builds a new GameScene rather than reusing the old
        // one.
        assertNotSame(firstScene, driver.scene());
        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(driver.game().getGraphics().getGameScene().isRecipeShown());
        assertEquals(0, driver.game().getGraphics().getReceptacle().getNumberOfIngredients());
        assertNotNull(instance(driver.scene(), Pastry.class));
        assertFalse(driver.prefs().getBoolean("world[0]level[1]isPassed", false));
    }

    @Test
    public void multiRecipeLevelShowsTheIntermediateResultThenTheNextRecipe() {
        // European table (bought), level 5: roasted meat, then a steak made with it.
        GameDriver driver = startLevel(2, 5);
        driver.put(Garlic.class, Salt.class, OliveOil.class, Meat.class);
        // At 4.6 s the intermediate dialog is expected to be showing already. The first recipe's
        // result also plays the win sound once.
        driver.run(4.6);
        assertTrue(driver.hud() instanceof IntermediateResultDialog);
        assertEquals(1, driver.plays("winSoundDefault"));
        // Four more seconds with no tap return the game to the game HUD with the next recipe
        // shown.
        driver.run(4);

        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(driver.game().getGraphics().getGameScene().isRecipeShown());
        // Finishing only the first of the level's two recipes must not mark the level passed.
        assertFalse(driver.prefs().getBoolean("world[2]level[5]isPassed", false));
        // The roasted meat made by the first recipe is now a visible ingredient in the scene, and
        // the second recipe needs it.
        BaseIngredient roastedMeat = (BaseIngredient) instance(driver.scene(), RoastedMeat.class);
        assertTrue(roastedMeat.isVisible());
        driver.put(Basil.class, Salt.class, Potato.class, RoastedMeat.class);
        driver.run(5);

        assertEquals(1, driver.hud().getTag());
        assertNotNull(instance(driver.hud(), Steak.class));
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        // Passing world 2 level 5 enables level 6.
        assertTrue(driver.prefs().getBoolean("world[2]level[5]isPassed", false));
        assertTrue(driver.prefs().getBoolean("world[2]level[6]isEnabled", false));
    }

    @Test
    public void anyCocktailIsAcceptedAndItsPictureKept() {
        // Dessert table (bought), level 4: the recipe asks for any milk cocktail.
        GameDriver driver = startLevel(3, 4);
        // Milk, ice cream, strawberry and sugar make the pink cocktail, which this level accepts
        // as the cocktail it asks for.
        driver.put(Milk.class, IceCreamBall.class, Strawberry.class, Sugar.class);
        driver.run(5);

        assertEquals(1, driver.hud().getTag());
        assertNotNull(instance(driver.hud(), MilkCocktailPink.class));
        // The resulting dish's localized name is stored under world[3]level[4]ingredient. It is
        // checked before the continue tap, so it is already written when the result is shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.RESULT_MILK_COCKTAIL_PINK),
                driver.prefs().getString("world[3]level[4]ingredient", null));
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.prefs().getBoolean("world[3]level[4]isPassed", false));
    }

    @Test
    public void propsReactToTouches() {
        GameDriver driver = startLevel(0, 1);
        GameScene scene = (GameScene) driver.game().getGraphics().getGameScene();
        // The scene must hold a sprite drawn with the MHEATER_8SHADOW texture.
        assertNotNull(GameDriver.sprite(scene, driver.texture(R.string.MHEATER_8SHADOW)));

        IEntity door = driver.find(37);
        float doorX = door.getX();
        float[] point = driver.viewPoint(door);
        driver.touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        // After 0.1 s the door has moved and lockDoors has played once, and touching it does not
        // show the recipe. After one more second the door is back at its starting x.
        driver.run(0.1);
        assertNotEquals(doorX, door.getX(), 0.01f);
        assertEquals(1, driver.plays("lockDoors"));
        assertFalse(scene.isRecipeShown());
        driver.run(1);
        assertEquals(doorX, door.getX(), 0.01f);

        IEntity kitty = driver.find(100);
        // The kitty sheet is 5 rows of 7 square frames (AtlasStorage: tiled(KITTY, 5, 7)).
        assertEquals(kitty.getWidth(), kitty.getHeight(), 0.01f);
        driver.tap(kitty);
        // The two mew sounds are summed, so the test passes whichever one the tap plays, as long
        // as exactly one plays.
        assertEquals(1, driver.plays("mew1") + driver.plays("mew2"));

        // The kolobok shows the recipe while held.
        float[] kolobok = driver.viewPoint(driver.find(23));
        driver.touch(MotionEvent.ACTION_DOWN, kolobok[0], kolobok[1]);
        assertTrue(scene.isRecipeShown());
        assertEquals(1, driver.plays("recipeShow"));
        driver.touch(MotionEvent.ACTION_UP, kolobok[0], kolobok[1]);
        assertFalse(scene.isRecipeShown());

        // Tapping the main object's body opens the heater, and a second of game time closes it
        // again.
        driver.tap(scene.getMainObject().getBody());
        assertTrue(driver.heater().isVisible());
        driver.run(1);
        assertFalse(driver.heater().isVisible());
    }

    @Test
    public void theRussianVictoryVoiceReleasesTheRecipeNarration() {
        // The locale is written to saved preferences before the game starts. The recipe narration
        // is checked in Russian.
        GameDriver.savedPrefs().edit().putString("locale", "ru").commit();
        GameDriver driver = startLevel(0, 1);
        // GameDriver.field reads the private currentRecipeSound field. It is read again after the
        // win to get the victory voice that replaced the narration.
        Music narration = (Music) GameDriver.field(driver.game().getSounds().getRecipeSounds(), "currentRecipeSound");
        assertTrue(narration.isPlaying());

        driver.put(Pastry.class, Apple.class);
        driver.run(5);

        // After the win, the old narration Music is released and the field holds a different
        // Music, which is playing.
        assertTrue(narration.isReleased());
        Music victory = (Music) GameDriver.field(driver.game().getSounds().getRecipeSounds(), "currentRecipeSound");
        assertTrue(victory.isPlaying());
    }

    /** Progress on the first table (the level's table bought), then continue, the table, the level. */
    private static GameDriver startLevel(int world, int level) {
        // Enables the requested level on top of GameDriver.progress() and commits before the game
        // opens. For example, startLevel(2, 5) writes world[2]level[5]isEnabled as true.
        GameDriver.progress().putBoolean(String.format("world[%d]level[%d]isEnabled", world, level), true).commit();
        // Worlds above 1 are bought tables. The world's ID from LevelStorage selects its purchase
        // details, and that SKU is marked as owned in IabHelper.
        if (world > 1) {
            IabHelper.setOwned(PurchaseStorage.getDetails(LevelStorage.getWorlds()[world].getID()).getSKU());
        }
        return GameDriver.openLevel(world, level);
    }

    /** The caption text shown on the level-end HUD. */
    private static String caption(IEntity parent) {
        // Returns the text of the first direct child that has exactly one child, a Text. The
        // search goes only one level deep and returns null when no child matches.
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            if (child.getChildCount() == 1 && child.getChildByIndex(0) instanceof Text) {
                return ((Text) child.getChildByIndex(0)).getText().toString();
            }
        }
        return null;
    }
}
