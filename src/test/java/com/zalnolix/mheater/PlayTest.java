/*
 * Drives the game under Robolectric through GameDriver by tapping entities and running it, then
 * asserts the current scene and HUD, the music playing and what the level chooser draws. The first
 * two tests start without saved progress and go through the cartoon, while the chooser tests
 * commit progress first through startWithProgress. The private helpers work together on the
 * chooser: table finds a world's table under the chooser background, items collects that table's
 * menu items in ID order, reachable picks one not hidden by another touch area, and assertShown
 * checks that the camera is centred on a table. LevelStorage's static state is read to check the
 * current world, level and recipe.
 */
package com.zalnolix.mheater;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.CartoonHud;
import com.zalnolix.mheater.graphics.hud.CookKolobokCaptionHud;
import com.zalnolix.mheater.graphics.hud.GameSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneStudyHud;
import com.zalnolix.mheater.graphics.hud.LevelEndHud;
import com.zalnolix.mheater.graphics.hud.LevelSceneHud;
import com.zalnolix.mheater.graphics.objects.ingredients.Egg;
import com.zalnolix.mheater.graphics.objects.ingredients.Flour;
import com.zalnolix.mheater.graphics.objects.ingredients.Milk;
import com.zalnolix.mheater.graphics.screens.CartoonScene;
import com.zalnolix.mheater.graphics.screens.GameScene;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.levels.LevelStorage;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.zalnolix.mheater.GameDriver.find;
import static com.zalnolix.mheater.GameDriver.instance;
import static com.zalnolix.mheater.GameDriver.sleep;
import static com.zalnolix.mheater.GameDriver.sprite;

/** Play / continue from the main menu: intro cartoon, tutorial, level chooser, choosing a level. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void playWithoutProgressRunsTheCartoonThenTheKolobokTutorial() {
        // No progress is committed here, unlike in startWithProgress, so the tap on the entity
        // found by 1 leads into the cartoon rather than the chooser.
        GameDriver driver = GameDriver.start();

        driver.tap(driver.find(1));
        assertTrue(driver.scene() instanceof CartoonScene);
        assertTrue(driver.hud() instanceof CartoonHud);
        // The cartoon keeps the menu music; the level music is only expected once the tutorial
        // game scene has started below.
        assertEquals(R.string.MENU_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());

        driver.tap(driver.find(18));
        assertTrue(driver.scene() instanceof GameScene);
        assertTrue(driver.hud() instanceof CookKolobokCaptionHud);
        // The tutorial scene starts with nothing found for 23 and with the recipe hidden, unlike
        // the level opened from the chooser at the end of this test.
        assertNull(driver.find(23));
        assertFalse(((GameScene) driver.scene()).isRecipeShown());
        assertEquals(R.string.LEVEL_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());

        // Each tap on the HUD's first child moves on one step: from the caption HUD to the study
        // HUD, then to the normal game HUD.
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.hud() instanceof GameSceneStudyHud);
        driver.tap(driver.hud().getChildByIndex(0));
        assertTrue(driver.hud() instanceof GameSceneHud);

        // Putting egg, milk and flour and running the driver for 5 finishes the dish; the end
        // HUD's tag of 1 is what marks the win here.
        driver.put(Egg.class, Milk.class, Flour.class);
        driver.run(5);
        assertTrue(driver.hud() instanceof LevelEndHud);
        assertEquals(1, driver.hud().getTag());

        // Won before level 0 was ever passed: the chooser, with the hint finger on level 0.
        driver.tap(driver.hud().getChildByIndex(0));
        driver.run(1);
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.hud() instanceof LevelSceneHud);
        // Winning this first recipe leaves level 0 unpassed in preferences, which is why the hint
        // finger is still expected on its table.
        assertFalse(driver.prefs().getBoolean("world[0]level[0]isPassed", false));
        assertNotNull(sprite(table(driver, 0), driver.texture(R.string.STUDY_FINGER)));

        // Level 0 then goes on with its next recipe, the porridge.
        driver.tap(items(table(driver, 0)).get(0));
        assertTrue(driver.scene() instanceof GameScene);
        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(((GameScene) driver.scene()).isRecipeShown());
        // Recipe index 1 shows that the level moved on past the tutorial's recipe instead of
        // restarting it.
        assertEquals(1, LevelStorage.getCurrentWorld().getCurrentLevel().getIndexOfCurrentRecipe());
    }

    @Test
    public void theCartoonAlsoEndsByItself() {
        // No tap ends the cartoon here; running the driver for 16 alone must bring the tutorial
        // scene and its caption HUD.
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(1));
        assertTrue(driver.scene() instanceof CartoonScene);
        driver.run(16);
        assertTrue(driver.scene() instanceof GameScene);
        assertTrue(driver.hud() instanceof CookKolobokCaptionHud);
    }

    @Test
    public void aRecycledSpriteIsHandedOutAgainOnEveryVisit() {
        GameDriver driver = GameDriver.start();
        // GameDriver.field reads the factory from the graphics object by its field name, so the
        // test works with the instance the game itself uses.
        SpriteFactory factory = (SpriteFactory) GameDriver.field(driver.game().getGraphics(), "spriteFactory");
        RecyclableAdapter<HSprite> bubble = factory.createSprite(R.string.BUBBLE);
        // Two rounds check that after each recycle the next createSprite hands back that very
        // adapter, not just on the first reuse.
        for (int visit = 0; visit < 2; visit++) {
            bubble.recycle();
            assertSame(bubble, factory.createSprite(R.string.BUBBLE));
        }
    }

    @Test
    public void continueShowsTheTablesToBrowse() {
        // With committed progress the first tap continues straight to the chooser, unlike the
        // first test.
        GameDriver driver = startWithProgress();
        assertTrue(driver.scene() instanceof LevelChooseScene);
        assertTrue(driver.hud() instanceof LevelSceneHud);
        // The chooser plays its own music, distinct from the menu and level music seen in the
        // first test.
        assertEquals(R.string.FOREIGN_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());

        // Passed level 0 shows its result, enabled level 1 its empty plate, disabled levels nothing.
        List<SpriteMenuItem> items = items(table(driver, 0));
        // Exactly two items means only passed and enabled levels get a menu item, here level 0 and
        // level 1.
        assertEquals(2, items.size());
        assertSame(driver.texture(R.string.RESULT_PORRIDGE), items.get(0).getTextureRegion());
        // Level 1's expected texture comes from its own empty-result id rather than a fixed
        // resource.
        assertSame(driver.texture(LevelStorage.getWorlds()[0].getLevels()[1].getEmptyResultId()),
                items.get(1).getTextureRegion());

        // Open tables have no lock; locked ones show the lock with its price label, and a caption.
        assertNull(find(table(driver, 1), 41, null));
        // Worlds 2 and 4 are the locked tables in this progress; each lock sprite must hold a Text
        // somewhere inside it.
        for (int world : new int[]{2, 4}) {
            IEntity lock = sprite(table(driver, world), driver.texture(R.string.TABLE_LOCK));
            assertNotNull(instance(lock, Text.class));
        }
        assertNotNull(instance(find(table(driver, 2), 80, null), Text.class));
        assertNotNull(instance(find(table(driver, 4), 102, null), Text.class));

        // The table buttons go straight to their table; the arrows wrap around.
        driver.tap(driver.worldButton(3));
        // assertShown checks both the current world index and the camera position, so a button
        // that changed the world without scrolling would fail.
        assertShown(driver, 3);
        // Waiting 800 ms before the next tap gets past the 750 ms during which the table buttons
        // ignore taps.
        sleep(800);
        driver.tap(driver.worldButton(0));
        assertShown(driver, 0);
        sleep(800);
        // From world 0 the arrow found by 36 must wrap to world 6, and the one found by 35 must
        // wrap from 6 back to 0.
        driver.tap(driver.find(36));
        assertShown(driver, 6);
        sleep(800);
        driver.tap(driver.find(35));
        assertShown(driver, 0);
    }

    @Test
    public void anEnabledLevelStartsItsTableAndADisabledOneDoesNothing() {
        GameDriver driver = startWithProgress();

        // Table 2 is locked, so reachable is needed: the lock and purchase areas cover some items,
        // and only an item that owns its own centre can be tapped at all.
        driver.tap(driver.worldButton(2));
        assertShown(driver, 2);
        driver.tap(reachable(driver, items(table(driver, 2))));
        // The scene staying on the chooser is the proof that a disabled level ignores the tap.
        assertTrue(driver.scene() instanceof LevelChooseScene);

        sleep(800);
        driver.tap(driver.worldButton(1));
        assertShown(driver, 1);
        // Table 1 is open and its first item, level 0, is enabled, so the tap must start the game
        // with the recipe shown and the level music playing.
        driver.tap(items(table(driver, 1)).get(0));
        assertTrue(driver.scene() instanceof GameScene);
        assertTrue(driver.hud() instanceof GameSceneHud);
        assertTrue(((GameScene) driver.scene()).isRecipeShown());
        assertEquals(1, LevelStorage.getIndexOfCurrentWorld());
        assertEquals(0, LevelStorage.getCurrentWorld().getIndexOfCurrentLevel());
        assertTrue(driver.game().getSounds().isBackgroundMusicPlaying());
        assertEquals(R.string.LEVEL_BACKGROUND_MUSIC, driver.game().getSounds().getCurrentBackgroundMusicId());
    }

    /** Level 0 of the first table passed, level 1 enabled, then continue (prices come from the billing stand-in at start). */
    private static GameDriver startWithProgress() {
        // The progress is committed before the driver starts, so the started game already finds
        // it; the tap on 1 then continues and run(2) lets the chooser come up.
        GameDriver.progress().commit();
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(1));
        driver.run(2);
        // The table buttons stay locked 750 ms (a real-time Timer) after the chooser shows another table.
        sleep(800);
        return driver;
    }

    /**
     * A table counts as shown when LevelStorage's current world matches and the scene x of the
     * table's top-centre point is within 1 of the camera centre; for a table 400 wide, the local
     * point (200, 0) is converted and only its x is compared.
     */
    private static void assertShown(GameDriver driver, int world) {
        assertEquals(world, LevelStorage.getIndexOfCurrentWorld());
        IEntity table = table(driver, world);
        float x = table.convertLocalCoordinatesToSceneCoordinates(new float[]{table.getWidth() / 2, 0})[0];
        assertEquals(driver.activity.getCamera().getCenterX(), x, 1f);
    }

    /** The table of this world on the level chooser: background, then the strip of tables. */
    private static IEntity table(GameDriver driver, int world) {
        // The strip of tables is the background's first child and world n is its child n, so this
        // depends on the tables being added in world order.
        IEntity background = sprite(driver.scene(), driver.texture(R.string.LEVEL_BACKGROUND));
        return background.getChildByIndex(0).getChildByIndex(world);
    }

    /**
     * Keeps only SpriteMenuItem children, skipping locks, captions and other entities, and sorts
     * them by ID so that index 0 is the lowest ID, which the tests use as the table's first level;
     * an empty list comes back for a table without items.
     */
    private static List<SpriteMenuItem> items(IEntity table) {
        List<SpriteMenuItem> items = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildByIndex(i) instanceof SpriteMenuItem) {
                items.add((SpriteMenuItem) table.getChildByIndex(i));
            }
        }
        items.sort((a, b) -> a.getID() - b.getID());
        return items;
    }

    /** An item whose centre no earlier touch area (lock, purchase button) covers. */
    private static SpriteMenuItem reachable(GameDriver driver, List<SpriteMenuItem> items) {
        // For each item in ID order its centre is converted to scene coordinates and the scene's
        // touch areas are scanned in list order; the first area containing the point decides,
        // returning the item only if that area is the item itself and otherwise moving on to the
        // next item.
        for (SpriteMenuItem item : items) {
            float[] point = item.convertLocalCoordinatesToSceneCoordinates(
                    new float[]{item.getWidth() / 2, item.getHeight() / 2});
            for (ITouchArea area : driver.scene().getTouchAreas()) {
                if (area.contains(point[0], point[1])) {
                    if (area == item) {
                        return item;
                    }
                    break;
                }
            }
        }
        // Reached when every item is covered or lies outside all touch areas, which fails the
        // calling test.
        throw new AssertionError("no reachable item");
    }
}
