/*
 * Builds and animates the main-menu overlay: corner buttons (exit, store with looping sparks,
 * credits, settings cogwheel), a sliding settings panel, a localized title and the play/continue
 * and restart buttons. The constructor creates everything once; showSceneElements and
 * hideSceneElements then animate the title and game buttons in and out, and hideSceneElements runs
 * a callback once the exit animation ends. The settings panel moves between a hidden and a shown
 * position; the settingsShown flag, the auto-close timer and button locking keep that state
 * consistent. updateLayout and redraw rebuild the locale-dependent parts when the language
 * changes.
 */
package com.zalnolix.mheater.graphics.hud;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.hud.layout.HudLayout;
import com.zalnolix.mheater.graphics.hud.layout.MainSceneHudLayout;
import com.zalnolix.mheater.levels.LevelStorage;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialInOut;

public class MainSceneHud extends BaseHud implements ISoundStateChangeable {
    public static final float STORE_SCALE = 1.2f;
    public static final float SETTINGS_DURATION = 0.5f;
    /**
     * Y scale of the settings background for locales without the voice-recipe row, so the panel is
     * 68% of its full height.
     */
    public static final float SETTINGS_SCALE_SMALL = 0.68f;
    /**
     * Horizontal distance between the panel's hidden and shown positions: hidden is
     * SETTINGS_BACK_X + 200, shown is SETTINGS_BACK_X.
     */
    public static final float SETTINGS_MARGIN = 200;
    /**
     * SETTINGS_X and the *_Y values below are fractions of the panel size; for example the
     * language row sits at 25% of its width and 82% of its height, with sound at 50% and voice at
     * 18%.
     */
    public static final float SETTINGS_X = 0.25f;
    public static final float LANGUAGE_Y = 0.82f;
    public static final float SOUND_Y = 0.5f;
    public static final float VOICE_Y = 0.18f;
    public static final float SETTINGS_BUTTONS_SCALE = 0.75f;

    /**
     * Progress is detected by checking whether level index 0 of any world has been passed.
     */
    private static final int FIRST_LEVEL = 0;
    public static final String MAIN_SCENE = "mainScene";
    public static final float DEFAULT_SCALE = 1f;
    public static final float NULL_SCALE = 0f;

    private RecyclableAdapter<HSprite> cogwheel;
    private RecyclableAdapter<HSprite> gameTitle;

    /**
     * Flips only when a slide animation finishes (or in closeSettings), so it still holds the old
     * state while the panel is moving.
     */
    private boolean settingsShown = false;
    private Entity settingsEntity;
    private RecyclableAdapter<HSprite> settingsBack;
    private ButtonSprite rus;
    private ButtonSprite eng;
    private ButtonSprite esp;
    private ButtonSprite soundButtonEnabled;
    private ButtonSprite soundButtonDisabled;
    private ButtonSprite soundRecipeButtonDisabled;
    private ButtonSprite soundRecipeButtonEnabled;
    /**
     * Pending auto-close delay; kept so that a new reset or hideSettings can unregister it before
     * it fires.
     */
    private DelayModifier settingsTimer;
    private GameButton playButton;
    private GameButton restartButton;

    public MainSceneHud(SpriteFactory spriteFactory) {
        super(spriteFactory);

        RecyclableAdapter<ButtonSprite> exitButton = createTopLeftButton(R.string.COMMON_BACK_BUTTON, Events.EXIT_BUTTON);
        exitButton.get().setUserData(5);
        registerButton(exitButton.get());

        RecyclableAdapter<ButtonSprite> storeButton = createStoreButton(R.string.STORE_BUTTON, Events.STORE_BUTTON);
        registerButton(storeButton.get());

        RecyclableAdapter<ButtonSprite> creditsButton = createBottomLeftButton(R.string.CREDITS_BUTTON, Events.CREDITS_BUTTON);
        registerButton(creditsButton.get());

        RecyclableAdapter<ButtonSprite> settingsButton = createRightMiddleButton(R.string.SETTINGS_ROUND, Events.SETTINGS_BUTTON);
        cogwheel = spriteFactory.createSprite(R.string.SETTINGS_BUTTON);
        // Centres the cogwheel inside the round settings button; it is also registered as its own
        // touch area.
        cogwheel.setPosition(settingsButton.getWidth() * 0.5f, settingsButton.getHeight() * 0.5f);
        settingsButton.attachChild(cogwheel.get());
        registerTouchArea(cogwheel.get());
        registerButton(settingsButton.get());

        // Order matters: createGameButtons must run after the base buttons are registered, because
        // lockButtons and unlockButtons act on everything in the registered list.
        createSettings();
        createGameTitle();
        createGameButtons();
        sortChildren();
        setTag(5);
    }

    private void createGameButtons() {
        playButton = new GameButton(Events.PLAY_BUTTON, R.string.CONTINUE_GAME_BUTTON, R.string.PLAY_TEXT,
                R.string.CONTINUE_TEXT, MainSceneHudLayout.PLAY_BUTTON_Y, MainSceneHudLayout.CONTINUE_GAME_Y);
        restartButton = new GameButton(Events.RESTART_GAME_BUTTON, R.string.RESTART_GAME_BUTTON, R.string.RESTART_TEXT,
                MainSceneHudLayout.RESTART_GAME_Y);
    }

    /**
     * The panel entity takes the background's size, so child positions given as fractions of its
     * width and height equal those of the background. It starts at the hidden x position (shifted
     * by SETTINGS_MARGIN).
     */
    private void createSettings() {
        settingsBack = spriteFactory.createSprite(R.string.SETTINGS_BACK);
        settingsEntity = new Entity(HudLayout.SETTINGS_BACK_X + SETTINGS_MARGIN,
                HudLayout.SETTINGS_BACK_Y, settingsBack.getWidth(), settingsBack.getHeight());
        settingsBack.setPosition(settingsEntity.getWidth() * 0.5f, settingsEntity.getHeight() * 0.5f);
        // Scaling is anchored at the relative (0, 1) point, so the Y scale set in updateLayout
        // shrinks the panel while that edge stays fixed.
        settingsBack.setScaleCenter(NULL_SCALE, DEFAULT_SCALE);
        settingsEntity.attachChild(settingsBack.get());
        attachChild(settingsEntity);

        // All three language buttons share one position; updateLayout shows only the button for
        // the current locale.
        rus = createSettingButton(R.string.RUS_BUTTON,
                Events.LOCALE, settingsEntity.getWidth() * SETTINGS_X, settingsEntity.getHeight() * LANGUAGE_Y);
        rus.setUserData("en");
        settingsEntity.attachChild(rus);
        eng = createSettingButton(R.string.ENG_BUTTON,
                Events.LOCALE, settingsEntity.getWidth() * SETTINGS_X, settingsEntity.getHeight() * LANGUAGE_Y);
        eng.setUserData("es");
        settingsEntity.attachChild(eng);
        esp = createSettingButton(R.string.ESP_BUTTON,
                Events.LOCALE, settingsEntity.getWidth() * SETTINGS_X, settingsEntity.getHeight() * LANGUAGE_Y);
        esp.setUserData("ru");
        settingsEntity.attachChild(esp);

        // Enabled and disabled variants of each sound toggle share a position, and the getters
        // below expose both variants. The MAIN_SCENE user data identifies which scene the toggle
        // came from.
        soundButtonEnabled = createSettingButton(R.string.SOUND_BUTTON,
                Events.SOUND_CHANGE_BUTTON, settingsBack.getWidth() * SETTINGS_X, settingsBack.getHeight() * SOUND_Y);
        soundButtonEnabled.setUserData(MAIN_SCENE);
        settingsEntity.attachChild(soundButtonEnabled);
        soundButtonDisabled = createSettingButton(R.string.SOUND_BUTTON_DISABLE,
                Events.SOUND_CHANGE_BUTTON, settingsBack.getWidth() * SETTINGS_X, settingsBack.getHeight() * SOUND_Y);
        soundButtonDisabled.setUserData(MAIN_SCENE);
        settingsEntity.attachChild(soundButtonDisabled);
        soundRecipeButtonEnabled = createSettingButton(R.string.SOUND_RECIPE_BUTTON,
                Events.SOUND_RECIPE_BUTTON, settingsBack.getWidth() * SETTINGS_X, settingsBack.getHeight() * VOICE_Y);
        soundRecipeButtonEnabled.setUserData(MAIN_SCENE);
        settingsEntity.attachChild(soundRecipeButtonEnabled);
        soundRecipeButtonDisabled = createSettingButton(R.string.SOUND_RECIPE_BUTTON_DISABLE,
                Events.SOUND_RECIPE_BUTTON, settingsBack.getWidth() * SETTINGS_X, settingsBack.getHeight() * VOICE_Y);
        soundRecipeButtonDisabled.setUserData(MAIN_SCENE);
        settingsEntity.attachChild(soundRecipeButtonDisabled);
    }

    /**
     * Creates a button scaled to 0.75, tagged with the event to send, registered both as a button
     * (so lock/unlock covers it) and as a touch area, and returns the raw sprite.
     */
    private ButtonSprite createSettingButton(int key, int tag, float x, float y) {
        RecyclableAdapter<ButtonSprite> button = spriteFactory.createButtonSprite(key);
        button.setTag(tag);
        button.setPosition(x, y);
        button.setScale(SETTINGS_BUTTONS_SCALE);
        registerButton(button.get());
        registerTouchArea(button.get());
        return button.get();
    }

    /**
     * Enlarges the top-right button by 1.2 in both dimensions and then re-places its tagged inner
     * child using the new size. Three sparks are attached that start at scale 0, so they stay
     * invisible until their looping animation first runs.
     */
    private RecyclableAdapter<ButtonSprite> createStoreButton(int key, int tag) {
        RecyclableAdapter<ButtonSprite> storeButton = createTopRightButton(key, tag);
        storeButton.get().setSize(storeButton.getWidth() * STORE_SCALE, storeButton.getHeight() * STORE_SCALE);

        IEntity button = storeButton.get().getChildByTag(HudLayout.CHILD_BUTTON);
        button.setPosition(storeButton.getWidth() * HudLayout.CHILD_BUTTON_X, storeButton.getHeight() * HudLayout.CHILD_BUTTON_Y);

        RecyclableAdapter<HSprite> first_spark = spriteFactory.createSprite(R.string.SPARK);
        first_spark.setPosition(storeButton.getWidth() * MainSceneHudLayout.FIRST_SPARK_X, storeButton.getHeight() * MainSceneHudLayout.FIRST_SPARK_Y);
        first_spark.setScale(NULL_SCALE);
        storeButton.attachChild(first_spark.get());
        first_spark.registerEntityModifier(getSparkModifier(first_spark.get(), MainSceneHudLayout.FIRST_SPARK_DELAY, MainSceneHudLayout.FIRST_SPARK_PAUSE));

        RecyclableAdapter<HSprite> second_spark = spriteFactory.createSprite(R.string.SPARK);
        second_spark.setPosition(storeButton.getWidth() * MainSceneHudLayout.SECOND_SPARK_X, storeButton.getHeight() * MainSceneHudLayout.SECOND_SPARK_Y);
        second_spark.setScale(NULL_SCALE);
        storeButton.attachChild(second_spark.get());
        second_spark.registerEntityModifier(getSparkModifier(second_spark.get(), MainSceneHudLayout.SECOND_SPARK_DELAY, MainSceneHudLayout.SECOND_SPARK_PAUSE));

        RecyclableAdapter<HSprite> third_spark = spriteFactory.createSprite(R.string.SPARK);
        third_spark.setPosition(storeButton.getWidth() * MainSceneHudLayout.THIRD_SPARK_X, storeButton.getHeight() * MainSceneHudLayout.THIRD_SPARK_Y);
        third_spark.setScale(NULL_SCALE);
        storeButton.attachChild(third_spark.get());
        third_spark.registerEntityModifier(getSparkModifier(third_spark.get(), MainSceneHudLayout.THIRD_SPARK_DELAY, MainSceneHudLayout.THIRD_SPARK_PAUSE));

        return storeButton;
    }

    /**
     * Each loop cycle runs as follows. First it waits ANIMATION_PAUSE + delay. It then rotates 0
     * to 180 degrees, scales 0 to 1.5 and back to 0, and fades in from black to the sprite's
     * colour over 0.25 s before fading back out. Finally it waits for pause. Different delay and
     * pause values per spark stagger the three sparks.
     */
    private LoopEntityModifier getSparkModifier(HSprite spark, float delay, float pause) {
        // Captured before any modifier runs, so each fade-out ends on black and each fade-in
        // returns to the sprite's original tint.
        Color color = spark.getColor();
        return new LoopEntityModifier(new SequenceEntityModifier(
                new DelayModifier(MainSceneHudLayout.ANIMATION_PAUSE + delay),
                new ParallelEntityModifier(
                        new RotationModifier(MainSceneHudLayout.ROTATION_DURATION, 0, 180),
                        new SequenceEntityModifier(
                                new ScaleModifier(MainSceneHudLayout.SCALE_DURATION, 0, 1.5f),
                                new ScaleModifier(MainSceneHudLayout.SCALE_DURATION, 1.5f, 0)),
                        new SequenceEntityModifier(
                                new ParallelEntityModifier(
                                        new AlphaModifier(MainSceneHudLayout.ALPHA_DURATION, 0, 1),
                                        new ColorModifier(0.25f, Color.BLACK, color)
                                ),
                                new ParallelEntityModifier(
                                        new AlphaModifier(MainSceneHudLayout.ALPHA_DURATION, 1, 0),
                                        new ColorModifier(0.25f, color, Color.BLACK)
                                )
                        )
                ),
                new DelayModifier(pause)
        ));
    }

    private RecyclableAdapter<HSprite> createGameTitle() {
        // Any locale other than "ru" or "es" falls back to the English title. The locale must be
        // non-null, because equals is called on it.
        final String locale = Statistics.getInstance().getLocale();
        int title = R.string.GAME_TITLE_EN;
        if (locale.equals("ru")) {
            title = R.string.GAME_TITLE_RU;
        } else if (locale.equals("es")) {
            title = R.string.GAME_TITLE_ES;
        }
        // Detaching the previous title lets redraw rebuild it without stacking a second copy.
        if (gameTitle != null) {
            gameTitle.detachSelf();
        }
        gameTitle = spriteFactory.createSprite(title);
        gameTitle.setPosition(MainSceneHudLayout.GAME_TITLE_X, MainSceneHudLayout.GAME_TITLE_Y);
        attachChild(gameTitle.get());
        return gameTitle;
    }

    /**
     * Refreshes each game button first, so that the correct variant is visible and getCurrentY
     * returns its resting y before the drop-in modifiers are registered. All three use the same
     * duration and elastic easing.
     */
    public void showSceneElements() {
        gameTitle.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                MainSceneHudLayout.FROM_Y_GAME_TITLE,
                MainSceneHudLayout.GAME_TITLE_Y, EaseElasticOut.getInstance()));

        playButton.update();
        playButton.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                MainSceneHudLayout.FROM_Y_PLAY_BUTTON,
                playButton.getCurrentY(), EaseElasticOut.getInstance()));

        restartButton.update();
        restartButton.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                MainSceneHudLayout.FROM_Y_PLAY_BUTTON - (0.5f * playButton.getHeight()),
                MainSceneHudLayout.RESTART_GAME_Y, EaseElasticOut.getInstance()));
    }

    /**
     * Buttons are locked for the whole exit animation. The three moves share DURATION, and only
     * the play button's modifier finishes the sequence, re-enabling the buttons and then running
     * the caller's runnable.
     */
    public void hideSceneElements(final Runnable runnable) {
        lockButtons();
        gameTitle.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                MainSceneHudLayout.GAME_TITLE_Y,
                MainSceneHudLayout.FROM_Y_GAME_TITLE, EaseElasticIn.getInstance()));
        restartButton.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                MainSceneHudLayout.RESTART_GAME_Y,
                MainSceneHudLayout.FROM_Y_PLAY_BUTTON - (0.5f * restartButton.getHeight()),
                EaseElasticIn.getInstance()));
        // GameButton routes this modifier to whichever variant is currently shown, so the visible
        // button is the one that animates.
        playButton.registerEntityModifier(new MoveYModifier(MainSceneHudLayout.DURATION,
                playButton.getCurrentY(),
                MainSceneHudLayout.FROM_Y_PLAY_BUTTON, EaseElasticIn.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                unlockButtons();
                runnable.run();
            }
        });
    }

    /**
     * Slides the panel by SETTINGS_MARGIN from its current x: when closed, factor is -1 (x
     * decreases by 200 and the panel opens); when open, factor is +1 (it closes). The cogwheel
     * spins a full turn in the matching direction over the same 0.5 s.
     */
    public void onSettingsClick() {
        int factor = 1;
        if (!settingsShown) {
            factor = -1;
        }
        // Locking all registered buttons stops a second click from starting an overlapping slide
        // before the flag has been flipped.
        lockButtons();
        settingsEntity.registerEntityModifier(
                new MoveXModifier(SETTINGS_DURATION, settingsEntity.getX(),
                        factor * SETTINGS_MARGIN + settingsEntity.getX(), EaseExponentialInOut.getInstance()) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        unlockButtons();
                        settingsShown = !settingsShown;
                    }
                });
        cogwheel.registerEntityModifier(
                new RotationModifier(SETTINGS_DURATION, cogwheel.get().getRotation(),
                        cogwheel.get().getRotation() + factor * 360, EaseExponentialInOut.getInstance()));
    }

    /**
     * Closes without animation by jumping straight to the hidden position. It does not cancel a
     * pending auto-close timer; that timer only acts while settingsShown is true.
     */
    public void closeSettings() {
        if (settingsShown) {
            settingsShown = !settingsShown;
            settingsEntity.setPosition(HudLayout.SETTINGS_BACK_X + SETTINGS_MARGIN,
                    HudLayout.SETTINGS_BACK_Y);
        }
    }

    /**
     * Each call cancels any pending timer and starts a new one. The panel closes 4 seconds after
     * the last reset, and only if it is still open then. The delay runs on the HUD's updates, so
     * the close happens on the update thread like every other change to the panel.
     */
    public void resetSettingsTimer() {
        if (settingsTimer != null) {
            unregisterEntityModifier(settingsTimer);
        }
        settingsTimer = new DelayModifier(4) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                if (settingsShown) {
                    onSettingsClick();
                }
            }
        };
        registerEntityModifier(settingsTimer);
    }

    /**
     * Cancels any auto-close and, if the panel is open, slides it closed with the usual animation
     * and cogwheel turn.
     */
    public void hideSettings() {
        if (settingsTimer != null) {
            unregisterEntityModifier(settingsTimer);
        }
        if (settingsShown) {
            onSettingsClick();
        }
    }

    @Override
    public ButtonSprite getSoundEnabledButton() {
        return soundButtonEnabled;
    }

    @Override
    public ButtonSprite getSoundDisabledButton() {
        return soundButtonDisabled;
    }

    @Override
    public ButtonSprite getSoundRecipeEnabledButton() {
        return soundRecipeButtonEnabled;
    }

    @Override

    public ButtonSprite getSoundRecipeDisabledButton() {
        return soundRecipeButtonDisabled;
    }

    /**
     * The restart button has only a progress variant, so this returns true exactly when some
     * world's first level has been passed and update has run since.
     */
    public boolean showRestartGameButton() {
        return restartButton.isProgressButtonVisible();
    }

    /**
     * Disables every sprite ever passed to registerButton, including the corner, settings-panel
     * and game buttons.
     */
    public void lockButtons() {
        for (ButtonSprite sprite : registeredButtonList) {
            sprite.setEnabled(false);
        }
    }

    public void unlockButtons() {
        for (ButtonSprite sprite : registeredButtonList) {
            sprite.setEnabled(true);
        }
    }

    /**
     * Shows only the flag button for the locale. Only "ru" keeps the full-height panel and the
     * voice-recipe toggles at scale 0.75; "es" and every other locale shrink the background to
     * 0.68 and hide the recipe toggles by scaling them to 0.
     */
    public void updateLayout(String locale) {
        if (locale.equals("ru")) {
            rus.setVisible(true);
            eng.setVisible(false);
            esp.setVisible(false);
            settingsBack.get().setScaleY(DEFAULT_SCALE);
            soundRecipeButtonEnabled.setScale(SETTINGS_BUTTONS_SCALE);
            soundRecipeButtonDisabled.setScale(SETTINGS_BUTTONS_SCALE);
        } else if (locale.equals("es")) {
            esp.setVisible(true);
            eng.setVisible(false);
            rus.setVisible(false);
            settingsBack.get().setScaleY(SETTINGS_SCALE_SMALL);
            soundRecipeButtonEnabled.setScale(0.0f);
            soundRecipeButtonDisabled.setScale(0.0f);
        } else {
            eng.setVisible(true);
            rus.setVisible(false);
            esp.setVisible(false);
            settingsBack.get().setScaleY(SETTINGS_SCALE_SMALL);
            soundRecipeButtonEnabled.setScale(0.0f);
            soundRecipeButtonDisabled.setScale(0.0f);
        }
    }

    /**
     * Rebuilds the locale-dependent title and button captions; the null checks cover calls that
     * happen before createGameButtons has run.
     */
    public void redraw() {
        createGameTitle();
        if (playButton != null) {
            playButton.updateCaptions();
        }
        if (restartButton != null) {
            restartButton.updateCaptions();
        }
    }

    /**
     * Wraps one or two menu buttons that share a tag and texture. With two variants, the default
     * one is shown when the player has no progress and the progress one otherwise. With one
     * variant, there is only a progress button, which is hidden when the player has no progress.
     */
    private class GameButton {
        /**
         * Tag used to find and replace the caption child on each button.
         */
        private static final int TEXT = 66;
        private final RecyclableAdapter<ButtonSprite> progressButton;
        private final RecyclableAdapter<ButtonSprite> defaultButton;
        private final float progressY;
        private final float defaultY;
        private int idProgressText;
        private int idDefaultText;
        private SpriteFactory.FontProperties font;
        /**
         * True while the default variant is shown; it decides which sprite receives modifiers and
         * which y getCurrentY returns.
         */
        private boolean isDefault;

        /**
         * Single-variant form, which leaves idDefaultText at 0 so createCaptions skips the default
         * caption. Fields are assigned before createCaptions and update, because both read them.
         */
        private GameButton(int tag, int idTexture, int idProgressText, float progressY) {
            progressButton = createGameButton(tag, idTexture, progressY, DEFAULT_SCALE);
            defaultButton = null;
            this.idProgressText = idProgressText;
            this.font = SpriteFactory.RESTART_GAME_FONT;
            this.progressY = progressY;
            this.defaultY = .0f;
            this.isDefault = false;
            registerButton(progressButton.get());
            createCaptions();
            update();
        }

        private GameButton(int tag, int idTexture, int idDefaultText,
                           int idProgressText, float defaultY, float progressY) {
            // The default variant is drawn 1.2 times larger than the progress variant; both scale
            // with the device zoom factor.
            final float scaleValue = 1.2f * Properties.getZoomFactor();
            defaultButton = createGameButton(tag, idTexture, defaultY, scaleValue);
            progressButton = createGameButton(tag, idTexture, progressY, Properties.getZoomFactor());
            this.idProgressText = idProgressText;
            this.idDefaultText = idDefaultText;
            this.font = SpriteFactory.CONTINUE_GAME_FONT;
            this.progressY = progressY;
            this.defaultY = defaultY;
            registerButton(defaultButton.get());
            registerButton(progressButton.get());
            createCaptions();
            update();
        }

        /**
         * Scans worlds from index 0 and stops at the first whose level 0 is passed. For example,
         * with 3 worlds and only world 2 passed, it returns true on the third iteration. With 0
         * worlds it returns false.
         */
        private boolean hasUserProgress() {
            boolean hasUserProgress = false;
            for (int world = 0; world < LevelStorage.getWorldsCount(); world++) {
                if (Statistics.getInstance().isLevelPassed(world, FIRST_LEVEL)) {
                    hasUserProgress = true;
                    break;
                }
            }
            return hasUserProgress;
        }

        /**
         * With no default variant, this hides the single button and leaves isDefault false.
         */
        private void showDefaultButton() {
            if (defaultButton != null) {
                isDefault = true;
                defaultButton.setVisible(true);
            }
            progressButton.setVisible(false);
        }

        private void showProgressButton() {
            if (defaultButton != null) {
                isDefault = false;
                defaultButton.setVisible(false);
            }
            progressButton.setVisible(true);
        }

        /**
         * Falls back to the progress button whenever no default variant exists, even if that
         * button is hidden.
         */
        private void registerEntityModifier(IEntityModifier modifier) {
            if (isDefault && defaultButton != null) {
                defaultButton.registerEntityModifier(modifier);
            } else {
                progressButton.registerEntityModifier(modifier);
            }
        }

        /**
         * Always the progress variant's height, whichever variant is shown.
         */
        public float getHeight() {
            return progressButton.getHeight();
        }

        public void update() {
            if (hasUserProgress()) {
                showProgressButton();
            } else {
                showDefaultButton();
            }
        }

        private boolean isProgressButtonVisible() {
            return progressButton.isVisible();
        }

        /**
         * For a single-variant button isDefault stays false, so this is always progressY.
         */
        private float getCurrentY() {
            return isDefault ? defaultY : progressY;
        }

        private RecyclableAdapter<ButtonSprite> createGameButton(int tag, int idTexture, float y, float scale) {
            RecyclableAdapter<ButtonSprite> item = createButton(idTexture, tag);
            item.setPosition(HudLayout.CENTER_X, y);
            item.setScale(scale);
            return item;
        }

        /**
         * Each caption is centred on its button and tagged TEXT so that updateCaptions can remove
         * it later. A text id of 0 means no caption.
         */
        private void createCaptions() {
            if (defaultButton != null && idDefaultText != 0) {
                Text defaultText = spriteFactory.createText(font, idDefaultText);
                defaultText.setTag(TEXT);
                defaultText.setPosition(defaultButton.getWidth() * 0.5f, defaultButton.getHeight() * 0.5f);
                defaultButton.attachChild(defaultText);
            }
            if (progressButton != null && idProgressText != 0) {
                Text progressText = spriteFactory.createText(font, idProgressText);
                progressText.setTag(TEXT);
                progressText.setPosition(progressButton.getWidth() * 0.5f, progressButton.getHeight() * 0.5f);
                progressButton.attachChild(progressText);
            }
        }

        /**
         * Removes the existing captions by tag, then creates fresh ones from the same text ids
         * with the same font.
         */
        public void updateCaptions() {
            if (defaultButton != null && defaultButton.get().getChildByTag(TEXT) != null) {
                defaultButton.get().detachChild(TEXT);
            }
            if (progressButton != null && idProgressText != 0) {
                progressButton.get().detachChild(TEXT);
            }
            createCaptions();
        }
    }
}
