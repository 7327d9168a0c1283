/*
 * Robolectric tests that play the Christmas table's fir level through GameDriver. One test
 * decorates the fir and checks that swapped decorations go back to the shelf. It then checks the
 * level-end HUD, the Russian victory voice, the saved progress and the move to the next table. The
 * other test marks every other table passed, so winning leads to the final comics, where a big
 * balloon pops on touch. openFir writes progress into preferences before the game starts; the
 * private finders walk the entity tree by type or tag.
 */
package com.zalnolix.mheater;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.zalnolix.mheater.graphics.hud.FinalComicsSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneHud;
import com.zalnolix.mheater.graphics.hud.LevelEndHud;
import com.zalnolix.mheater.graphics.hud.LevelSceneHud;
import com.zalnolix.mheater.graphics.objects.Fir;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.Ball;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.Bell;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.BlueGarland;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.Cone;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.FirToy;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.FishToy;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.Heart;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.TopBall;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.TopStar;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.YellowGarland;
import com.zalnolix.mheater.graphics.screens.FinalComicsScene;
import com.zalnolix.mheater.graphics.screens.FirMiniGameScene;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.levels.LevelStorage;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 11: the Christmas table's fir mini game and the final comics. */
@RunWith(RobolectricTestRunner.class)
public class FirAndComicsTest {
    /**
     * World index used in the "world[4]" preference keys; FIR_LEVEL is the level index within that
     * table.
     */
    private static final int CHRISTMAS = 4;
    private static final int FIR_LEVEL = 8;

    @Test
    public void decoratingTheFirWinsTheLevelWithTheRussianVictoryVoice() throws Exception {
        // Passing false leaves the other tables unpassed, so a win moves on to the next table
        // rather than to the comics.
        GameDriver driver = openFir("ru", false);
        Fir fir = (Fir) ((FirMiniGameScene) driver.scene()).getMainObject();

        IEntity yellow = find(driver.scene(), YellowGarland.class);
        // The shelf position is recorded so the test can check the garland comes back there after
        // it is replaced.
        float[] yellowOnShelf = {yellow.getX(), yellow.getY()};
        // Dropping onto the fir body sets the garland and hides the dragged shelf item.
        driver.drag(yellow, fir.getBody());
        assertTrue(fir.isGarlandSet());
        assertFalse(yellow.isVisible());
        IEntity blue = find(driver.scene(), BlueGarland.class);
        // Dropped off the hidden first garland, which would otherwise take the same touch-up.
        driver.drag(blue, fir.getReceptacle().getSlots().get(5));
        // The blue garland replaces the yellow one: blue is hidden, and yellow is visible again at
        // its shelf spot within 0.01.
        assertFalse(blue.isVisible());
        assertTrue(yellow.isVisible());
        assertEquals(yellowOnShelf[0], yellow.getX(), 0.01f);
        assertEquals(yellowOnShelf[1], yellow.getY(), 0.01f);

        IEntity star = find(driver.scene(), TopStar.class);
        float[] starOnShelf = {star.getX(), star.getY()};
        // The same swap happens for the top: the ball placed after the star sends the star back to
        // its shelf spot.
        driver.drag(star, fir.getBody());
        assertTrue(fir.isStarSet());
        driver.drag(find(driver.scene(), TopBall.class), fir.getBody());
        assertEquals(starOnShelf[0], star.getX(), 0.01f);
        assertEquals(starOnShelf[1], star.getY(), 0.01f);

        // After these five toys the game HUD is still up, so the level is not yet won.
        for (Class<?> toy : new Class<?>[]{Ball.class, Bell.class, Cone.class, Heart.class, FishToy.class}) {
            driver.drag(find(driver.scene(), toy), fir.getBody());
        }
        assertTrue(driver.hud() instanceof GameSceneHud);
        // The FirToy completes the decoration and brings up the level-end HUD.
        driver.drag(find(driver.scene(), FirToy.class), fir.getBody());

        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(1, driver.hud().getTag());
        // The level-end HUD holds a Fir of its own, whose ready() must be true.
        Fir decorated = (Fir) find(driver.hud(), Fir.class);
        assertTrue(decorated.ready());
        // The current recipe sound is a private field, so it is read by reflection.
        Music voice = (Music) GameDriver.field(driver.game().getSounds().getRecipeSounds(), "currentRecipeSound");
        assertEquals("sfx/voiced_fir_tree_finished.wav", voice.getAssetPath());
        assertTrue(voice.isPlaying());

        // Tapping the level-end HUD returns to the chooser and saves both the level and the whole
        // table as passed.
        driver.tap(driver.hud());
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.hud() instanceof LevelSceneHud);
        assertTrue(driver.prefs().getBoolean("world[4]level[8]isPassed", false));
        assertTrue(driver.prefs().getBoolean("world[4]isPassed", false));
        // The next table comes after the chooser's animation, on a Timer thread.
        Thread.sleep(2500);
        // After the real-time sleep, the main looper is idled so that work from the Timer gets
        // processed.
        driver.run(1);
        // The current world has advanced from 4 to 5.
        assertEquals(CHRISTMAS + 1, LevelStorage.getIndexOfCurrentWorld());
    }

    @Test
    public void winningTheLastTableLeftPlaysTheFinalComics() throws Exception {
        // Passing true marks every table except this one passed, so winning here leaves none open.
        GameDriver driver = openFir("en", true);
        Fir fir = (Fir) ((FirMiniGameScene) driver.scene()).getMainObject();
        // One of each decoration kind is used, with no swaps, which is enough to finish the fir.
        for (Class<?> toy : new Class<?>[]{YellowGarland.class, TopStar.class, Ball.class, Bell.class,
                Cone.class, Heart.class, FishToy.class, FirToy.class}) {
            driver.drag(find(driver.scene(), toy), fir.getBody());
        }
        driver.tap(driver.hud());

        assertTrue(driver.scene() instanceof FinalComicsScene);
        assertTrue(driver.hud() instanceof FinalComicsSceneHud);
        // The comics scene switches the background music to the menu track and plays it.
        assertEquals(R.string.MENU_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());
        assertTrue(driver.game().getSounds().isBackgroundMusicPlaying());

        // Balloons set off after 2.5 s of game time, each within four times 1.7 s more.
        driver.run(9.5);
        assertEquals(8, count(driver.scene(), 56) + count(driver.scene(), 57));
        IEntity balloon = null;
        // This polls in 0.1 s steps, up to 10 s of game time. If no big balloon reaches the
        // screen, balloon stays null and the test fails at viewPoint.
        for (int i = 0; i < 100 && (balloon = bigBalloonOnScreen(driver)) == null; i++) {
            driver.run(0.1);
        }
        // The pop reuses the ingredient-put sound.
        int pops = driver.plays("ingredientPut");
        float[] point = driver.viewPoint(balloon);
        // Raw touches are used instead of tap, so only 0.1 s passes before the checks; tap would
        // run a full second.
        driver.touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        driver.touch(MotionEvent.ACTION_UP, point[0], point[1]);
        driver.run(0.1);
        // The popped balloon no longer counts as visible.
        assertEquals(3, count(driver.scene(), 56));
        assertEquals(pops + 1, driver.plays("ingredientPut"));

        driver.tap(driver.find(58));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.hud() instanceof LevelSceneHud);
    }

    /** Starts the game with the Christmas table open up to its fir level and opens that level. */
    private static GameDriver openFir(String locale, boolean otherTablesPassed) {
        // progress() supplies the base save; this adds the locale and opens the Christmas table.
        SharedPreferences.Editor prefs = GameDriver.progress().putString("locale", locale)
                .putBoolean("world[4]isEnabled", true);
        // Levels 0 to 8 are enabled and all but level 8 are passed, so the fir level is open but
        // not won.
        for (int level = 0; level <= FIR_LEVEL; level++) {
            prefs.putBoolean("world[4]level[" + level + "]isEnabled", true);
            prefs.putBoolean("world[4]level[" + level + "]isPassed", level < FIR_LEVEL);
        }
        // The loop condition includes otherTablesPassed, so false skips the loop entirely.
        for (int world = 0; otherTablesPassed && world < LevelStorage.getWorldsCount(); world++) {
            prefs.putBoolean("world[" + world + "]isPassed", world != CHRISTMAS);
        }
        // The commit comes before openLevel starts the activity, so the game reads this progress
        // at start-up.
        prefs.commit();

        GameDriver driver = GameDriver.openLevel(CHRISTMAS, FIR_LEVEL);
        assertTrue(driver.scene() instanceof FirMiniGameScene);
        return driver;
    }

    /** The first entity of this type; for ingredients, the one on the shelf (tag 60). */
    private static IEntity find(IEntity parent, Class<?> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // Non-ingredients match by type alone. An ingredient of the right type that is not on
            // the shelf is skipped, but its children are still searched.
            boolean shelved = !(child instanceof BaseIngredient) || child.getTag() == 60;
            // The search is depth-first in child order, so the first match in tree order wins.
            IEntity found = type.isInstance(child) && shelved ? child : find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A big balloon (tag 56) between the bottom and the top of the screen. */
    private static IEntity bigBalloonOnScreen(GameDriver driver) {
        for (int i = 0; i < driver.scene().getChildCount(); i++) {
            IEntity child = driver.scene().getChildByIndex(i);
            // Balloons still below the screen or already above it are skipped; only direct
            // children of the scene are checked.
            if (child.getTag() == 56 && child.getY() > 0 && child.getY() < Properties.getScreenHeight()) {
                return child;
            }
        }
        return null;
    }

    /** Visible children with this tag. */
    private static int count(IEntity parent, int tag) {
        int count = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // Only direct children are counted; nested entities and hidden ones are ignored.
            count += child.isVisible() && child.getTag() == tag ? 1 : 0;
        }
        return count;
    }
}
