/*
 * Level-selection screen that shows one table per world, side by side inside a wide tablesPadding
 * entity attached to the background. Sliding that entity sideways brings one table into view at a
 * time. The constructor builds the tables, then the menu items (one list per world in menuList),
 * then jumps to the stored current world. After that it builds the animations and adds the
 * tutorial finger, which needs the first world's items to exist. showTable slides between tables
 * and wraps around at either end. Menu clicks are disabled during a slide, and the current index
 * is saved only once the slide ends.
 */
package com.zalnolix.mheater.graphics.screens;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.FlurryHelper;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.ScreenManager;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.Table;
import com.zalnolix.mheater.graphics.screens.base.BaseMenuScene;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.LevelSceneAnimator;
import com.zalnolix.mheater.graphics.screens.layout.LevelChooseSceneLayout;
import com.zalnolix.mheater.levels.Level;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.levels.world.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class LevelChooseScene extends BaseMenuScene {

    /**
     * Seconds for a normal one-table slide; a wrap-around splits this into one third and two
     * thirds.
     */
    private static final float TABLE_ANIMATION_DURATION = 0.5f;
    public static final long ALL_TABLE_DURATION_MS = 750L;
    /**
     * Index of the first world.
     */
    private static final int FIRST_WORLD = 0;
    /**
     * Index of the second level.
     */
    private static final int SECOND_LEVEL = 1;
    /**
     * Indexed by world: table i belongs to world i, and menuList keeps the same order.
     */
    private final List<Table> tables;
    /**
     * Index of the table in view; updated only when a slide finishes.
     */
    private int currentTable;
    private RecyclableAdapter<HSprite> background;
    /**
     * One screen width per world, so shifting its x by one screen width moves to the next table.
     */
    private Entity tablesPadding;

    public LevelChooseScene(SpriteFactory spriteFactory,
                            ZoomCamera camera) {
        super(camera, spriteFactory, new LevelSceneAnimator(EaseElasticOut.getInstance(), LevelChooseSceneLayout.MENU_ANIMATION_DURATION));
        tables = createTables(spriteFactory);
        createMenuScene();
        showCurrentTable();
        buildAnimations();
        showStudyFinger();
        sortChildren();
    }

    /**
     * Creates one Table per world and places table i at the centre of the i-th screen-wide slice
     * of tablesPadding. Worlds that are neither purchased nor enabled are locked and darkened. The
     * padding is attached to the background, so the background must already exist.
     */
    private List<Table> createTables(final SpriteFactory spriteFactory) {
        List<Table> tables = new ArrayList<Table>();
        World[] worlds = LevelStorage.getWorlds();
        // Holds seven texture ids indexed by world, so the loop expects no more than seven worlds.
        final int[] tableTextures = getTableTextures();
        tablesPadding = new Entity(0, 0, Properties.getScreenWidth() * worlds.length, Properties.getScreenHeight());
        // The padding is positioned by its centre, so setting x to half its width puts its left
        // edge at 0. For a 800 px screen and 7 worlds the width is 5600 and x is 2800.
        tablesPadding.setPosition(tablesPadding.getWidth() * 0.5f, Properties.getScreenHeight() * 0.5f);

        background.attachChild(tablesPadding);
        for (int worldIndex = 0; worldIndex < worlds.length; worldIndex++) {
            Table table = new Table(spriteFactory, tableTextures[worldIndex], this, worlds[worldIndex].getID());
            if (Statistics.getInstance().isWorldPurchased(worldIndex) ||
                    Statistics.getInstance().isWorldEnabled(worldIndex)) {
                 /* nothing to do */
            } else {
                table.lock();
                darken(table.get(), LevelChooseSceneLayout.DARK_COEFFICIENT);
            }

            // Width divided by the world count is one screen width W, so x is W/2 + W*index. With
            // W=800, table 2 sits at x=2000; the y is 43% of the height.
            table.setPosition(tablesPadding.getWidth() /  worlds.length * 0.5f + Properties.getScreenWidth() * worldIndex,
                    tablesPadding.getHeight() * 0.43f);
            table.setZIndex(LevelChooseSceneLayout.TABLE_Z_INDEX);
            markToRecycleWhenUnload(table);
            tablesPadding.attachChild(table.get());
            tables.add(table);
        }
        return tables;
    }

    private int[] getTableTextures() {
        return new int[] {
                R.string.WORLD_1_TABLE,
                R.string.WORLD_2_TABLE,
                R.string.WORLD_3_TABLE,
                R.string.WORLD_4_TABLE,
                R.string.WORLD_5_TABLE,
                R.string.WORLD_6_TABLE,
                R.string.WORLD_7_TABLE,
        };
    }

    /**
     * Shifts the padding left by one screen width per index to reveal the stored world. With
     * W=800, 7 tables and index 2: 2800 - 1600 = 1200.
     */
    private void showCurrentTable() {
        currentTable = LevelStorage.getIndexOfCurrentWorld();
        tablesPadding.setX(tablesPadding.getX() - tablesPadding.getWidth() / tables.size() * currentTable);
        FlurryHelper.onTableViewed();
    }

    /**
     * The background fills the screen and is centred; createTables later hangs the table strip on
     * it.
     */
    @Override
    protected void createBackground() {
        background = spriteFactory.createSprite(R.string.LEVEL_BACKGROUND);
        background.get().setZIndex(LevelChooseSceneLayout.BACKGROUND_Z_INDEX);
        ScreenManager.setFullScreenSize(background.get());
        ScreenManager.setEntityGravity(background.get(), ScreenManager.Gravity.CENTER);
        markToRecycleWhenUnload(background);
        attachChild(background.get());
    }

    /**
     * Builds the lists in table order, so menuList index equals world index.
     */
    @Override
    protected void createMenuItems() {
        for (int tableIndex = 0; tableIndex < tables.size(); tableIndex++) {
            createMenuItems(tableIndex);
        }
    }

    /**
     * Spacing is a layout factor times an item width, taken from the first current item. With no
     * items, a RESULT_PORRIDGE sprite is created only to measure its width.
     */
    @Override
    protected float getMenuItemSpacing() {
        float width;
        if (currentMenuItems.size() != 0) {
            width = getMenuItem(0).getWidth();
        } else {
            width = spriteFactory.createSprite(R.string.RESULT_PORRIDGE).get().getWidth();
        }
        return width * LevelChooseSceneLayout.ITEM_SPACING_FACTOR;
    }

    @Override
    protected int getMenuTag() {
        return Graphics.LEVEL_CHOOSE_SCENE;
    }

    /**
     * Also sorts inside each table. tables is null if this runs from the base constructor before
     * the field is assigned, hence the check.
     */
    @Override
    public void sortChildren() {
        super.sortChildren();
        if (tables != null) {
            for (Table table : tables) {
                table.get().sortChildren();
            }
        }
    }

    /**
     * Adds one item per level to the world's table. A passed level, or any level on a locked
     * table, shows its special ingredient if one is recorded, else the ready result. An unpassed
     * level on an unlocked table shows the empty result only when enabled; otherwise it gets no
     * item. Each item's fine-tuning is looked up with the matching passed flag.
     */
    private void createMenuItems(final int worldIndex) {
        List<IMenuItem> currentMenuItems = new ArrayList<IMenuItem>();
        World world = LevelStorage.getWorlds()[worldIndex];

        for (int levelIndex = 0; levelIndex < world.getLevelsCount(); levelIndex++) {
            Level level = world.getLevels()[levelIndex];
            boolean isLevelPassed = Statistics.getInstance().isLevelPassed(worldIndex, levelIndex);
            RecyclableAdapter<SpriteMenuItem> menuItem = null;
            final LevelChooseSceneFineTuning.FineTuningInfo currentFineTuning;
            if (!isLevelPassed && !tables.get(worldIndex).isLocked()) {
                /* Кушать ещё нельзя */
                if (Statistics.getInstance().isLevelEnabled(worldIndex, levelIndex)) {
                    menuItem = spriteFactory.createMenuItem(levelIndex, level.getEmptyResultId());
                    currentFineTuning =
                            LevelChooseSceneFineTuning.lookUp(worldIndex, levelIndex, false);
                } else {
                    currentFineTuning = null;
                }
            } else {
                String ingredientPath = Statistics.getInstance().getSpecialIngredient(worldIndex, levelIndex);
                if (ingredientPath != null) {
                    menuItem = spriteFactory.createMenuItem(levelIndex, ingredientPath);
                } else {
                    menuItem = spriteFactory.createMenuItem(levelIndex, level.getReadyResultId());
                }
                currentFineTuning =
                        LevelChooseSceneFineTuning.lookUp(worldIndex, levelIndex, true);
            }

            // Only disabled, unpassed levels on unlocked tables leave menuItem null. They take no
            // slot, so positions in the list can fall behind level indexes.
            if (menuItem != null) {
                if(tables.get(worldIndex).isLocked()) {
                    darken(menuItem.get(), LevelChooseSceneLayout.DARK_COEFFICIENT);
                }
                // The fine-tuning rides along as user data for whoever lays out or animates the
                // item.
                menuItem.get().setUserData(currentFineTuning);
                // Items start at scale zero, so they are invisible until something scales them up.
                menuItem.get().setScale(0.0f);
                markToRecycleWhenUnload(menuItem);
                currentMenuItems.add(menuItem.get());
                tables.get(worldIndex).attachChild(menuItem.get());
                registerTouchArea(menuItem.get());
            }
        }
        // Appended in call order, which matches world order because createMenuItems walks the
        // tables from 0.
        menuList.add(currentMenuItems);
        tables.get(worldIndex).get().sortChildren();
    }

    /**
     * Shown only while the first world's second level is not enabled. It places a finger near the
     * first world's first item: after a delay it appears at alpha 0 and fades in. It then loops
     * forever, pressing (moving by the touch-down offset while scaling down) and releasing (moving
     * back while scaling up).
     */
    private void showStudyFinger() {
        if (!Statistics.getInstance().isLevelEnabled(FIRST_WORLD, SECOND_LEVEL)) {
            final RecyclableAdapter<HSprite> studyFinger =
                    spriteFactory.createSprite(R.string.STUDY_FINGER);
            // Needs menuList already filled, which is why the constructor calls this after
            // createMenuScene.
            IMenuItem firstItem = menuList.get(FIRST_WORLD).get(0);
            studyFinger.setPosition(
                    firstItem.getX() + LevelChooseSceneLayout.FINGER_OFFSET_FACTOR.x * studyFinger.getWidth(),
                    firstItem.getY() + LevelChooseSceneLayout.FINGER_OFFSET_FACTOR.y * studyFinger.getHeight());
            studyFinger.setVisible(false);

            SequenceEntityModifier fingerMoveModifier = new SequenceEntityModifier(
                    new DelayModifier(LevelChooseSceneLayout.FINGER_DELAY_DURATION) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            // Made visible at alpha 0 so the following FadeInModifier starts from
                            // fully transparent.
                            studyFinger.setVisible(true);
                            studyFinger.setAlpha(0f);
                        }
                    },
                    new FadeInModifier(LevelChooseSceneLayout.FINGER_FADE_IN_DURATION),
                    new LoopEntityModifier(
                            new SequenceEntityModifier(
                                new ParallelEntityModifier(
                                        new MoveModifier(LevelChooseSceneLayout.FINGER_TOUCH_DOWN_DURATION,
                                                studyFinger.getX(),
                                                studyFinger.getY(),
                                                studyFinger.getX() + LevelChooseSceneLayout.FINGER_TOUCH_DOWN_OFFSET.x*studyFinger.getWidth(),
                                                studyFinger.getY() + LevelChooseSceneLayout.FINGER_TOUCH_DOWN_OFFSET.y*studyFinger.getHeight(),
                                                EaseCubicIn.getInstance()),
                                        new ScaleAtModifier(LevelChooseSceneLayout.FINGER_TOUCH_DOWN_DURATION, LevelChooseSceneLayout.FINGER_DEFAULT_SCALE, LevelChooseSceneLayout.FINGER_TOUCH_DOWN_SCALE,
                                                LevelChooseSceneLayout.FINGER_SCALE_CENTER.x,
                                                LevelChooseSceneLayout.FINGER_SCALE_CENTER.y,
                                                EaseLinear.getInstance())
                                ),
                                new ParallelEntityModifier(
                                        new MoveModifier(LevelChooseSceneLayout.FINGER_TOUCH_UP_DURATION,
                                                studyFinger.getX() + LevelChooseSceneLayout.FINGER_TOUCH_DOWN_OFFSET.x*studyFinger.getWidth(),
                                                studyFinger.getY() + LevelChooseSceneLayout.FINGER_TOUCH_DOWN_OFFSET.y*studyFinger.getHeight(),
                                                studyFinger.getX(),
                                                studyFinger.getY(),
                                                EaseCubicOut.getInstance()),
                                        new ScaleAtModifier(LevelChooseSceneLayout.FINGER_TOUCH_UP_DURATION, LevelChooseSceneLayout.FINGER_TOUCH_DOWN_SCALE, LevelChooseSceneLayout.FINGER_DEFAULT_SCALE,
                                                LevelChooseSceneLayout.FINGER_SCALE_CENTER.x,
                                                LevelChooseSceneLayout.FINGER_SCALE_CENTER.y,
                                                EaseLinear.getInstance())
                                )
                            )
                    )
            );
            studyFinger.registerEntityModifier(fingerMoveModifier);
            studyFinger.setZIndex(LevelChooseSceneLayout.FINGER_Z_INDEX);
            markToRecycleWhenUnload(studyFinger);
            // Attached to the first table so it slides away with that table.
            tables.get(FIRST_WORLD).attachChild(studyFinger.get());
        }
    }

    /**
     * The same Events object receives menu clicks, taps on locked tables and raw scene touches.
     */
    public void setListeners(Events events) {
        setOnMenuItemClickListener(events);
        for (Table t: tables) {
            t.setLockListener(events);
        }
        setOnSceneTouchListener(events);
    }

    /**
     * An index in range slides directly to x = P/2 - W*index, where P is the padding width. With
     * W=800 and 7 tables, index 3 goes to 400. Index -1 or size() wraps in two steps: first a
     * quick slide past the edge, then a jump to the far side and a slide onto the opposite end
     * table. Any other index does nothing.
     */
    public void showTable(final int tableIndex) {
        if (tableIndex >= 0 && tableIndex < tables.size()) {
            float destination = tablesPadding.getWidth() * 0.5f - tablesPadding.getWidth() / tables.size() * tableIndex;
            this.disableMenuItems();
            tablesPadding.registerEntityModifier(new MoveXModifier(TABLE_ANIMATION_DURATION, tablesPadding.getX(), destination, EaseExponentialInOut.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    enableMenuItems();
                    currentTable = tableIndex;
                    LevelStorage.setIndexOfCurrentWorld(currentTable);
                    FlurryHelper.onTableViewed();
                }
            });
        } else if (tableIndex == -1 || tableIndex == tables.size()) {
            // For -1 (going left from table 0), the first step ends at getTableX(-1)=3600. The
            // second starts at getTableX(7)=-2800 and ends on table 6 at -2000 (W=800, 7 tables).
            // Going right past the end mirrors this onto table 0.
            final int fromIndex = tableIndex == -1? tables.size() : -1;
            final int toTableIndex = tableIndex == -1? tables.size() - 1 : 0;
            this.disableMenuItems();
            tablesPadding.registerEntityModifier(new MoveXModifier(TABLE_ANIMATION_DURATION * 0.33333333f,
                    tablesPadding.getX(), getTableX(tableIndex), EaseQuadIn.getInstance()) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    tablesPadding.registerEntityModifier(new MoveXModifier(TABLE_ANIMATION_DURATION * 0.6666666f,
                            getTableX(fromIndex), getTableX(toTableIndex), EaseExponentialOut.getInstance()) {
                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            enableMenuItems();
                            currentTable = toTableIndex;
                            LevelStorage.setIndexOfCurrentWorld(currentTable);
                            FlurryHelper.onTableViewed();
                        }
                    });
                }
            });
        }
    }

    /**
     * The same formula as the direct slide, used for the off-screen positions -1 and size() during
     * a wrap.
     */
    private float getTableX(int tableIndex) {
        return tablesPadding.getWidth() * 0.5f - tablesPadding.getWidth() / tables.size() * tableIndex;
    }


    /**
     * Past the last table this asks for size(), which showTable turns into a wrap to table 0.
     */
    public void showNextTable() {
        showTable(currentTable + 1);
    }

    public void showPreviousTable() {
        showTable(currentTable - 1);
    }

    private void disableMenuItems() {
        super.setMenuItemClickEnable(false);
    }

    private void enableMenuItems() {
        super.setMenuItemClickEnable(true);
    }

    /**
     * Scales the entity's current colour channels, so darkening an entity twice compounds the
     * effect.
     */
    private void darken(Entity entity, float value) {
        entity.setColor(entity.getRed() * value, entity.getGreen() * value, entity.getBlue() * value);
    }
}
