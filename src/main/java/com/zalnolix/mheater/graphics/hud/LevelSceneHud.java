/*
 * Builds the HUD for choosing a world: a back button, one select/unselect button pair per world in
 * a centred row, two arrows that step through the worlds, and six seasonal decorations that slide
 * in from the screen edges. The scene drives it through highlightWorldButton and its next/previous
 * wrappers, which move the selection with wrap-around, briefly disable every button, and show or
 * hide the decorations depending on whether the chosen world is a New Year world. Clicks go to the
 * Events object passed to setListeners. Background Timer threads run the delayed re-enable and the
 * delayed show.
 */
package com.zalnolix.mheater.graphics.hud;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.screens.base.ScaleElasticModifier;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class LevelSceneHud extends BaseHud {

    /**
     * Computed once when the class loads, so LevelStorage must already know its world count by
     * then; the row layout factors below depend on it.
     */
    private static final boolean IS_EVEN_WORLD_COUNT = LevelStorage.getWorldsCount() % 2 == 0;
    private static final float WORLD_BUTTONS_SPACE_X_FACTOR = IS_EVEN_WORLD_COUNT ?  1f : 0.9f;
    private static final float FIRST_WORLD_BUTTON_OFFSET_X_FACTOR = IS_EVEN_WORLD_COUNT ? 0.5f : 0.9f;
    private static final float WORLD_BUTTON_Y = HudLayout.Y_STATIC_FACTOR * 0.1f;
    /**
     * Keeps buttons above the decorations, which use z-index 10, once sortChildren runs.
     */
    private static final int MAX_Z_INDEX = 1000;

    private RecyclableAdapter<ButtonSprite> nextArrow;
    private RecyclableAdapter<ButtonSprite> previousArrow;
    private List<WorldButton> worldButtons;

    @SuppressWarnings("FieldCanBeLocal")
    private List<NewYearElement> newYearElements;

    private int indexOfCurrentButton;
    /**
     * Set only after a show has started, so a hide runs only when the decorations are shown or on
     * their way in.
     */
    private volatile boolean showNewYearElements;

    private enum Location {TOP, BOTTOM}

    @SuppressWarnings("SameParameterValue")
    private class NewYearElement {
        private static final float DURATION = 0.6f;
        private final Location location;

        private final RecyclableAdapter<HSprite> element;
        private PointF hidePosition;
        private PointF showPosition;

        private NewYearElement(int textureId, Location location) {
            this(textureId, location, false);
        }

        private NewYearElement(int textureId, Location location, boolean flippedHorizontal) {
            element = spriteFactory.createSprite(textureId);
            element.setZIndex(10);
            element.setFlippedHorizontal(flippedHorizontal);
            this.location = location;
        }

        /**
         * Scales the given position by the zoom factor and derives the hidden y from the location.
         * Example with zoom 1, screen height 800 and sprite height 100: TOP hides at y 850 and
         * BOTTOM at y -50, each half the sprite's height past the edge.
         */
        private void setShowPosition(PointF showPosition) {
            this.showPosition = new PointF(showPosition.x * Properties.getZoomFactor(),
                    showPosition.y * Properties.getZoomFactor());
            float hideY = (location == Location.TOP) ? (Properties.getScreenHeight() + 0.5f * element.getHeight()) : (- 0.5f * element.getHeight());
            hidePosition = new PointF(this.showPosition.x, Properties.getZoomFactor() * hideY);

            element.setPosition(hidePosition);
        }

        private void setShowPosition(float x, float y) {
            setShowPosition(new PointF(x, y));
        }

        /**
         * Slides from the hidden y to the shown y over 0.6 s with an elastic ease-out.
         */
        private IEntityModifier getShowModifier() {
            return new MoveYModifier(DURATION, hidePosition.y, showPosition.y, EaseElasticOut.getInstance());
        }

        /**
         * Runs at 80% of the show time, 0.48 s, and eases elastically into the move.
         */
        public IEntityModifier getHideModifier() {
            return new MoveYModifier(DURATION * 0.8f, showPosition.y, hidePosition.y, EaseElasticIn.getInstance());
        }

        private void show() {
            startAnimation(getShowModifier());
        }

        private void hide() {
            startAnimation(getHideModifier());
        }

        /**
         * Clears any running move first so a show and a hide never act on the sprite at once.
         */
        private void startAnimation(IEntityModifier modifier) {
            element.get().clearEntityModifiers();
            element.registerEntityModifier(modifier);
        }

        public float getWidth() {
            return element.getWidth();
        }

        public float getHeight() {
            return element.getHeight();
        }

        public IEntity getSprite() {
            return element.get();
        }
    }

    /**
     * One world marker made of two stacked sprites; visibility decides which one appears. Both
     * carry the same tag, index and listener, so a click behaves the same on either.
     */
    private class WorldButton {

        private final RecyclableAdapter<ButtonSprite> selectButton;
        private final RecyclableAdapter<ButtonSprite> unselectedButton;

        private WorldButton(int index) {
            int textureId = R.string.WORLD_SELECTED;

            // The last world gets the "new" textures for both states.
            if (index == LevelStorage.getWorldsCount() - 1) {
                textureId = R.string.WORLD_SELECTED_NEW;
            }

            selectButton = spriteFactory.createButtonSprite(textureId);
            selectButton.setZIndex(MAX_Z_INDEX);

            textureId = R.string.WORLD_UNSELECTED;

            if (index == LevelStorage.getWorldsCount() - 1) {
                textureId = R.string.WORLD_UNSELECTED_NEW;
            }

            unselectedButton = spriteFactory.createButtonSprite(textureId);
            unselectedButton.setZIndex(MAX_Z_INDEX);
        }

        public ButtonSprite getSelectedButton() {
            return selectButton.get();
        }

        public ButtonSprite getUnselectedButton() {
            return unselectedButton.get();
        }

        private float getWidth() {
            return selectButton.get().getWidth();
        }

        /**
         * The index stored as user data lets the click handler tell which world was tapped.
         */
        private void setIndex(int index) {
            selectButton.get().setUserData(index);
            unselectedButton.get().setUserData(index);
        }

        private void setPosition(float x, float y) {
            selectButton.get().setPosition(x, y);
            unselectedButton.get().setPosition(x, y);
        }

        private void setOnClickListener(ButtonSprite.OnClickListener onClickListener) {
            selectButton.get().setOnClickListener(onClickListener);
            unselectedButton.get().setOnClickListener(onClickListener);
        }

        private void setTag(int tag) {
            selectButton.get().setTag(tag);
            unselectedButton.get().setTag(tag);
        }

        private void setButtonSelected() {
            selectButton.get().setVisible(true);
            unselectedButton.get().setVisible(false);
        }

        private void setButtonDeselected() {
            unselectedButton.get().setVisible(true);
            selectButton.get().setVisible(false);
        }

        private void setEnabled(boolean isEnable) {
            selectButton.get().setEnabled(isEnable);
            unselectedButton.get().setEnabled(isEnable);
        }
    }

    /**
     * Order matters: world buttons must exist before setListeners or highlighting runs, and
     * sortChildren comes after every child is attached so the z-indices take effect.
     */
    public LevelSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);
        createExitButton();
        createWorldButtons();
        createArrows();
        createNewYearElements();
        sortChildren();
        setTag(Graphics.LEVEL_CHOOSE_SCENE);
    }

    /**
     * Fir trees sit a quarter of their size in from the bottom corners; side panels are centred
     * vertically or placed against the top corners. The right tree is mirrored from the left
     * texture.
     */
    private void createNewYearElements() {
        NewYearElement leftFirTree = new NewYearElement(R.string.TABLE_5_FIR_TREE, Location.BOTTOM);
        leftFirTree.setShowPosition(leftFirTree.getWidth() * 0.25f, leftFirTree.getHeight() * 0.25f);

        NewYearElement rightFirTree = new NewYearElement(R.string.TABLE_5_FIR_TREE, Location.BOTTOM, true);
        rightFirTree.setShowPosition(Properties.getScreenWidth() - rightFirTree.getWidth() * 0.25f, rightFirTree.getHeight() * 0.25f);

        NewYearElement leftBottomElement = new NewYearElement(R.string.TABLE_5_LEFT_BOTTOM, Location.BOTTOM);
        leftBottomElement.setShowPosition(leftBottomElement.getWidth() * 0.5f, HudLayout.CENTER_Y);

        NewYearElement leftTopElement = new NewYearElement(R.string.TABLE_5_LEFT_TOP, Location.TOP);
        leftTopElement.setShowPosition(leftTopElement.getWidth() * 0.5f, Properties.getScreenHeight() - leftTopElement.getHeight() * 0.5f);

        NewYearElement rightBottomElement = new NewYearElement(R.string.TABLE_5_RIGHT_BOTTOM, Location.BOTTOM);
        rightBottomElement.setShowPosition(Properties.getScreenWidth() - rightBottomElement.getWidth() * 0.5f, HudLayout.CENTER_Y);

        NewYearElement rightTopElement = new NewYearElement(R.string.TABLE_5_RIGHT_TOP, Location.TOP);
        rightTopElement.setShowPosition(Properties.getScreenWidth() - rightTopElement.getWidth() * 0.5f, Properties.getScreenHeight() - rightTopElement.getHeight() * 0.5f);

        newYearElements = new ArrayList<>();
        newYearElements.add(rightFirTree);
        newYearElements.add(rightBottomElement);
        newYearElements.add(rightTopElement);

        newYearElements.add(leftBottomElement);
        newYearElements.add(leftFirTree);
        newYearElements.add(leftTopElement);
        attachNewYearElements();
    }

    @Override
    public void setListeners(Events events) {
        super.setListeners(events);
        if (worldButtons != null) {
            for (WorldButton button : worldButtons) {
                button.setOnClickListener(events);
            }
        }
        previousArrow.get().setOnClickListener(events);
        nextArrow.get().setOnClickListener(events);
    }

    public void highlightNextWorldButton() {
        highlightWorldButton(indexOfCurrentButton + 1);
    }

    public void highlightPreviousWorldButton() {
        highlightWorldButton(indexOfCurrentButton - 1);
    }

    /**
     * Disables all world buttons and arrows at once, then re-enables them after the given number
     * of milliseconds.
     */
    public void ignoreTouchesForTime(long duration) {
        setButtonsEnabled(false);
        // A new Timer thread is created on every call; buttons are re-enabled from that thread
        // after the given milliseconds, and overlapping calls each re-enable when their own delay
        // ends. The timer then ends its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                setButtonsEnabled(true);
                timer.cancel();
            }
        }, duration);
    }

    /**
     * The exit button is not affected.
     */
    private void setButtonsEnabled(boolean isEnabled) {
        for (WorldButton worldButton : worldButtons) {
            worldButton.setEnabled(isEnabled);
        }
        previousArrow.get().setEnabled(isEnabled);
        nextArrow.get().setEnabled(isEnabled);
    }

    private void createArrows() {
        previousArrow = getArrow(HudLayout.LEFT_X, Events.PREVIOUS_TABLE);
        nextArrow = getArrow(HudLayout.RIGHT_X, Events.NEXT_TABLE);
        nextArrow.get().setFlippedHorizontal(true);
        attachChild(previousArrow.get());
        attachChild(nextArrow.get());
    }

    /**
     * Both arrows use the same texture; createArrows flips the next arrow so it points the other
     * way.
     */
    private RecyclableAdapter<ButtonSprite> getArrow(float x, int tag) {
        RecyclableAdapter<ButtonSprite> arrow = spriteFactory.createButtonSprite(R.string.PREV_WORLD_BUTTON);
        arrow.setPosition(x, WORLD_BUTTON_Y);
        arrow.setTag(tag);
        arrow.setZIndex(MAX_Z_INDEX);
        registerTouchArea(arrow.get());
        return arrow;
    }

    /**
     * Does nothing if the index equals the current selection. Past either end it wraps around:
     * with 5 worlds and the current index 4, next gives 5, which becomes 0, and previous from 0
     * gives -1, which becomes 4. Any other out-of-range index is ignored.
     */
    public void highlightWorldButton(int index) {
        if (worldButtons != null && index != indexOfCurrentButton) {
            // wrap around at both ends of the world list
            if (index == -1 || index == worldButtons.size()) {
                if (index == -1) {
                    index = worldButtons.size() - 1;
                } else {
                    index = 0;
                }
            }

            if (index >= 0 && index < worldButtons.size()) {
                // Decorations appear only for an enabled New Year world; choosing a disabled one
                // leaves them as they are.
                if (isNewYearButton(index)) {
                    if (Statistics.getInstance().isWorldEnabled(index)) {
                        showNewYearHudElements();
                    }
                } else {
                    hideNewYearHudElements();
                }
                // The old button is deselected before the index changes, because the index names
                // the button to turn off.
                worldButtons.get(indexOfCurrentButton).setButtonDeselected();
                indexOfCurrentButton = index;
                worldButtons.get(index).setButtonSelected();
                // Blocks further taps while the new selection settles.
                ignoreTouchesForTime(750);
            }
        }
    }

    /**
     * Plays the touch-release animation on both sprites of the given world without a real touch;
     * the index must be valid.
     */
    public void animateWorldButton(int index) {
        ScaleElasticModifier selectedButtonModifier = new ScaleElasticModifier(worldButtons.get(index).getSelectedButton());
        ScaleElasticModifier unselectedButtonModifier = new ScaleElasticModifier(worldButtons.get(index).getUnselectedButton());
        selectedButtonModifier.onTouchUp(null);
        unselectedButtonModifier.onTouchUp(null);
    }

    /**
     * Waits 600 ms on a one-shot Timer thread, starts every slide-in, then marks the decorations
     * as shown.
     */
    private void showNewYearHudElements() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (NewYearElement element : newYearElements) {
                    element.show();
                }
                synchronized (this) {
                    showNewYearElements = true;
                }
                timer.cancel();
            }
        }, 600);
    }

    /**
     * Hides only if a show has run, so repeated calls do nothing until the next show.
     */
    private void hideNewYearHudElements() {
        synchronized (this) {
            if (showNewYearElements) {
                for (NewYearElement element : newYearElements) {
                    element.hide();
                }
                showNewYearElements = false;
            }
        }
    }

    private boolean isNewYearButton(int index) {
        return LevelStorage.getWorld(index).isNewYear();
    }

    /**
     * The scene id stored as user data lets the back handler know which scene the press came from.
     */
    private void createExitButton() {
        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, Events.BACK_BUTTON);
        exitButton.get().setUserData(Graphics.LEVEL_CHOOSE_SCENE);
        exitButton.setZIndex(MAX_Z_INDEX);
        registerButton(exitButton.get());
    }

    /**
     * Buttons are built in order because each one is placed from the one before it; world 0 starts
     * selected and the others deselected.
     */
    private void createWorldButtons() {
        worldButtons = new ArrayList<>();

        for (int index = 0; index < LevelStorage.getWorldsCount(); index++) {
            WorldButton worldButton = new WorldButton(index);

            float xPosition;

            if (index != 0) {
                worldButton.setButtonDeselected();
                xPosition = getWorldButtonPositionX(index);
            } else {
                worldButton.setButtonSelected();
                xPosition = getFirstWorldButtonPositionX(worldButton);
            }
            worldButton.setTag(Events.WORLD_POINT);
            worldButton.setIndex(index);
            worldButton.setPosition(xPosition, WORLD_BUTTON_Y);
            worldButtons.add(worldButton);
            registerTouchArea(worldButton);
            attachChild(worldButton.getSelectedButton());
            attachChild(worldButton.getUnselectedButton());
        }
        indexOfCurrentButton = 0;
    }

    /**
     * Example: with 4 worlds the spacing factor is 1, so each button sits 2 widths times zoom to
     * the right of the previous one.
     */
    private float getWorldButtonPositionX(int index) {
        ButtonSprite previousWorldButton = worldButtons.get(index - 1).getSelectedButton();
        return previousWorldButton.getX() + WORLD_BUTTONS_SPACE_X_FACTOR * previousWorldButton.getWidth() * 2 * Properties.getZoomFactor();
    }

    /**
     * Puts the row's middle at CENTER_X. Even case, 4 worlds, width w, zoom z: 2 buttons sit left
     * of centre, start = CENTER_X - (2 - 0.5)*2wz = CENTER_X - 3wz, giving -3, -1, +1, +3 wz. Odd
     * case, 5 worlds: start = CENTER_X - 2*0.9*2wz = CENTER_X - 3.6wz, with spacing 1.8wz, giving
     * -3.6, -1.8, 0, +1.8, +3.6 wz.
     */
    private float getFirstWorldButtonPositionX(WorldButton worldButton) {
        int countOfLeftPoints = LevelStorage.getWorldsCount() / 2;
        float xPosition;
        if (IS_EVEN_WORLD_COUNT) {
            xPosition = HudLayout.CENTER_X - (countOfLeftPoints - FIRST_WORLD_BUTTON_OFFSET_X_FACTOR)
                    * worldButton.getWidth() * 2 * Properties.getZoomFactor();
        } else {
            xPosition = HudLayout.CENTER_X - countOfLeftPoints * FIRST_WORLD_BUTTON_OFFSET_X_FACTOR
                    * worldButton.getWidth() * 2 * Properties.getZoomFactor();
        }
        return xPosition;
    }

    private void registerTouchArea(WorldButton worldButton) {
        registerTouchArea(worldButton.getSelectedButton());
        registerTouchArea(worldButton.getUnselectedButton());
    }

    /**
     * Matches the selection to the world LevelStorage reports as current, with the same wrap,
     * touch block and decoration handling as a manual move.
     */
    public void updateWorldButtons() {
        highlightWorldButton(LevelStorage.getIndexOfCurrentWorld());
    }

    private void attachNewYearElements() {
        for (NewYearElement element : newYearElements) {
            attachChild(element.getSprite());
        }
    }
}
