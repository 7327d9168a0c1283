/*
 * Routes every kind of player input in the game to the objects that act on it: back-key presses,
 * taps on whole scenes, level-menu picks, button clicks, ingredient drags, touches on tagged
 * sprites, and splash, cartoon and animation callbacks. Each handler switches on the integer tag
 * of the scene, button or sprite and then calls Game, Graphics, Sounds, LevelStorage, Statistics
 * and FlurryHelper analytics in a set order. The shared state is three references: Game comes from
 * the constructor, and Graphics and Sounds come from setters that must run before any callback
 * arrives. Many of the input handlers finish with graphics.handleKeyguardRecieve().
 */
package com.zalnolix.mheater.game;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.FlurryHelper;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.audio.Sounds;
import com.zalnolix.mheater.common.Helpers;
import com.zalnolix.mheater.game.base.IOnBackPressedListener;
import com.zalnolix.mheater.game.base.IOnIngredientTouchListener;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.animation.IOnHeaterAnimationFinished;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.screens.CartoonScene;
import com.zalnolix.mheater.graphics.screens.FirMiniGameScene;
import com.zalnolix.mheater.graphics.screens.GameScene;
import com.zalnolix.mheater.graphics.screens.SplashScene;
import com.zalnolix.mheater.graphics.screens.base.ScaleElasticModifier;
import com.zalnolix.mheater.graphics.screens.base.menuscene.MheaterMenuScene;
import com.zalnolix.mheater.graphics.screens.base.menuscene.animator.LevelSceneAnimator;
import com.zalnolix.mheater.levels.Level;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.net.InternetConnection;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.FileUtils;

/**
 * Implements all the listener interfaces itself, so the same instance is handed to Graphics as
 * each kind of listener, as the many show...(this) calls do. To add a control, define a tag
 * constant and add a case to the handler that receives that control's events.
 */
public class Events implements IOnBackPressedListener, MheaterMenuScene.IOnMenuItemClickListener, ButtonSprite.OnClickListener,
        IOnSceneTouchListener, IOnIngredientTouchListener, HSprite.IOnSpriteTouch, SplashScene.IOnSplashEndListener,
        IOnHeaterAnimationFinished, BaseIngredient.IOnMotionEndListener, CartoonScene.IOnCartoonEndListener, AnimatedSprite.IAnimationListener{

    /**
     * Tag values are compared with getTag() or getID() results inside the switches below. Each
     * value here is distinct, and Java rejects duplicate case labels within one switch at compile
     * time.
     */
    public static final int WORLD_POINT = 34;

    public static final int BACK_BUTTON = 24;
    public static final int PLAY_BUTTON = 1;
    public static final int CREDITS_LINK = 19;
    public static final int EXIT_BUTTON = 20;

    public static final int CREDITS_BUTTON = 25;

    public static final int CONTINUE_PAUSE = 26;
    public static final int SOUND_CHANGE_BUTTON = 27;
    public static final int EXIT_PAUSE = 28;
    public static final int SOUND_RECIPE_BUTTON = 29;

    public static final int SKIP_FINAL_COMICS = 58;
    public static final int SMALL_BALLOON = 57;
    public static final int BIG_BALLOON = 56;

    public static final int STORE_BUTTON = 70;
    public static final int STORE_TABLE = 71;
    public static final int STORE_FULL_VERSION = 72;
    public static final int STORE_TABLE_BUY = 73;

    public static final int LOCALE = 74;
    public static final int SETTINGS_BUTTON = 75;

    public static final int VK_BUTTON = 80;

    public static final int ADVERTISE = 101;

    public static final int QUIT_NO_BUTTON = 17;
    public static final int QUIT_YES_BUTTON = 16;
    public static final int SKIP_BUTTON = 18;
    public static final int CORRECT_KOLOBOK = 39;
    public static final int WRONG_KOLOBOK = 38;
    public static final int RESTART_GAME_BUTTON = 61;
    public static final int ERASE_PROGRESS_YES = 62;
    public static final int ERASE_PROGRESS_NO = 63;
    public static final int TABLE_LOCK = 41;
    public static final int NEXT_TABLE = 35;
    public static final int KOLOBOK = 23;
    public static final int HEATER_BODY = 3;
    public static final int INGREDIENT = 11;
    public static final int RESET_BUTTON = 12;
    public static final int MINI_GAME_VIEW = 102;
    public static final int KITTY = 100;
    public static final int PREVIOUS_TABLE = 36;
    public static final int DOORS = 37;
    public static final int UPDATE_SKIP_BUTTON = 40;
    public static final int UPDATE_VERSION_BUTTON = 42;
    public static final int MS_BEAR = 65;
    public static final int MS_RABBIT = 66;
    public static final int MS_WOLF = 67;
    public static final int MS_FOX = 68;

    /**
     * Only game is set at construction. graphics and sounds stay null until setGraphics and
     * setSounds run, and almost every handler dereferences them without a check.
     */
    private Game game;
    private Graphics graphics;
    private Sounds sounds;

    /**
     * Both are index zero into LevelStorage.getWorlds() and a world's getLevels(). Level 0 of
     * world 0 is the tutorial level that several handlers treat specially.
     */
    private static final int FIRST_WORLD = 0;
    private static final int KOLOBOK_LEVEL = 0;

    /**
     * Labels passed to FlurryHelper to name where an action started, such as the level scene or
     * the store, or which animation was skipped.
     */
    private static final String VKONTAKTE = "vkontakte";
    private static final String LEVEL_SCENE = "levelScene";
    private static final String STORE_SCENE = "storeScene";
    private static final String PAUSE_SCENE = "pauseScene";
    private static final String INTRO_ANIMATION = "introAnimation";
    private static final String FINAL_ANIMATION = "finalAnimation";
    /**
     * Tags listed here are the balloon buttons, which play their own pop sound in onClick and no
     * click. Sorted, for Arrays.binarySearch.
     */
    private static final int[] EXCLUDED_FROM_BUTTON_CLICK_SOUND =
            {BIG_BALLOON, SMALL_BALLOON};

    public Events(Game game){
        this.game = game;
    }

    public void setGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public void setSounds(Sounds sounds) {
        this.sounds = sounds;
    }

    @Override
    public void onBackPressed(int tag) {

        switch (tag) {

            case Graphics.LEVEL_WIN_SCENE:

                graphics.hideLevelEndHud();
                graphics.showGameBaseHud();
                levelWinSceneTapAction();

                break;

            case Graphics.LEVEL_CHOOSE_SCENE:

                graphics.showMainScene(this);

                break;

            case Graphics.HEATER_SPLASH_SCENE:

                graphics.shutdownUI();

                break;

            case 5:

                graphics.hideSettings();

                FlurryHelper.onGameExitDialogShown();

                graphics.showExitHud(this);

                break;

            case 6:

                FlurryHelper.onLevelExit();

                // All three checks must hold for back to lead to the main scene: current world 0,
                // current level 0, and that level flagged isStudyRecipe. Any other level returns
                // to level choice. EXIT_PAUSE in onClick repeats this test.
                if(LevelStorage.getIndexOfCurrentWorld() == FIRST_WORLD
                        && LevelStorage.getWorlds()[FIRST_WORLD].getIndexOfCurrentLevel() == KOLOBOK_LEVEL
                        && LevelStorage.getWorlds()[FIRST_WORLD].getLevels()[KOLOBOK_LEVEL].isStudyRecipe()) {
                    graphics.showMainScene(this);
                } else {
                    graphics.showLevelChooseScene(this);
                }

                break;

            case Graphics.END_OF_WORLD_SCENE:

                game.showGameScene(this);

                break;

            case 8:

                graphics.shutdownUI();

                break;

            case Graphics.LEVEL_LOSE_SCENE:

                // Retry sequence: close the end-of-level hud, restart the idle timer, resume play,
                // reopen the recipe dialog, then log the retry with the index of the level still
                // current. onSceneTouchEvent runs the same steps for a tap on the lose scene.
                graphics.hideLevelEndHud();
                game.resetWaitUserEventTimer();
                game.play();
                game.getGraphics().showRecipeDialog();
                FlurryHelper.onLevelRetry(LevelStorage.getCurrentWorld().getIndexOfCurrentLevel());

                break;

            case Graphics.WORLD_CHOOSE_SCENE:

                graphics.showMainScene(this);

                break;

            case Graphics.GAME_SCENE:

                // Pausing also stops the recipe voice. CONTINUE_PAUSE in onClick resumes it with
                // continuePlayingCurrentRecipeSound.
                game.showPauseScene(this);
                sounds.getRecipeSounds().stopCurrentRecipeSound();
                FlurryHelper.onLevelPaused();

                break;

            case Graphics.STUDY_SCENE:

                graphics.hideStudyHud(this);

                break;

            case Graphics.CREDITS_SCENE:

                graphics.showMainSceneHud(this);

                break;

            case Graphics.CARTOON_SCENE:

                // Back on the cartoon is handled exactly like the cartoon ending, so the player is
                // still taken into the tutorial level.
                onCartoonEndListener();

                break;

            case Graphics.FINAL_COMICS_SCENE:

                graphics.showLevelChooseScene(this);

                break;

            case Graphics.ERASE_PROGRESS_SCENE:

                graphics.showMainScene(this);

                break;

            case Graphics.COOK_KOLOBOK_SCENE:

                graphics.showStudyHud(this);

                break;

            case Graphics.AD_ON_FINAL:

                graphics.showMainScene(this);

                break;

            case Graphics.AD_ON_EXIT:

                graphics.shutdownUI();

                break;

            case Graphics.AD_ON_MAIN_BANNER:

                graphics.showMainScene(this);

                break;

            case Graphics.UPDATE_VERSION_SCENE:

                graphics.hideUpdateDialog(this);

                break;

            case Graphics.STORE_SCENE:

                FlurryHelper.onMarketClosed();

                graphics.showMainScene(this);

                break;

            case Graphics.STORE_POPUP_SCENE:

                graphics.showStoreHud(this);

                break;
         }

        sounds.playButtonClickSound();
        graphics.handleKeyguardRecieve();
    }

    @Override
    public boolean onMenuItemClicked(MheaterMenuScene menuScene, IMenuItem menuItem,
                                     float pMenuItemLocalX, float pMenuItemLocalY) {

        int worldNumber = LevelStorage.getIndexOfCurrentWorld();
        // The menu item ID is used directly as the level index within the current world, so the
        // menu must number its items by level.
        int levelNumber = menuItem.getID();

        if (Statistics.getInstance().isLevelEnabled(worldNumber,levelNumber)) {

            // The chosen level is made current before getCurrentLevel() is read, so the type
            // switch below sees the level just picked.
            LevelStorage.getCurrentWorld().setCurrentLevel(levelNumber);
            Level currentLevel = LevelStorage.getCurrentWorld().getCurrentLevel();

            // Sets which gameplay runs before the game starts. A level type with no case here
            // leaves whatever gameplay was set before.
            switch (currentLevel.getType()){
                case COMMON:
                    game.setHeaterGamePlay();
                    break;
                case FIR_MINI_GAME:
                    game.setFirGamePlay();
                    break;
            }

            // Tutorial level: if it was already passed, the intro cartoon plays again, and its end
            // handler logs the level start and calls teach(). Otherwise skipEducationalRecipe()
            // runs and the start is logged here.
            if (worldNumber == FIRST_WORLD && levelNumber == KOLOBOK_LEVEL) {
                if (Statistics.getInstance().isLevelPassed(worldNumber, KOLOBOK_LEVEL)) {
                    graphics.showCartoonScene(this);
                } else {
                    game.skipEducationalRecipe();
                    FlurryHelper.onLevelStart(levelNumber);
                }
            } else  {
                game.startGame();
                FlurryHelper.onLevelStart(levelNumber);
            }

        }

        graphics.handleKeyguardRecieve();
        return true;
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {

        if (touchEvent.isActionUp()) {

            switch (scene.getTag()) {

                case Graphics.LEVEL_WIN_SCENE:

                    graphics.hideLevelEndHud();

                    levelWinSceneTapAction();

                    break;

                case Graphics.HEATER_SPLASH_SCENE:

                    graphics.showMainScene(this);

                    break;

                case Graphics.END_OF_WORLD_SCENE:

                    graphics.showMainScene(this);

                    break;

                case 8:

                    graphics.showMainSceneHud(this);

                    break;

                case Graphics.LEVEL_LOSE_SCENE:

                    graphics.hideLevelEndHud();
                    game.resetWaitUserEventTimer();
                    game.play();
                    game.getGraphics().showRecipeDialog();
                    FlurryHelper.onLevelRetry(LevelStorage.getCurrentWorld().getIndexOfCurrentLevel());

                    break;

                case Graphics.GAME_SCENE:

                    // Guards the dialog hide against a missing game scene. The idle timer is still
                    // reset either way.
                    if (graphics.getGameScene() != null) {
                        graphics.hideRecipeDialog();
                    }

                    game.resetWaitUserEventTimer();

                    break;

                case Graphics.ERASE_PROGRESS_SCENE:

                    graphics.showMainSceneHud(this);

                    break;

                case Graphics.UPDATE_VERSION_SCENE:

                    graphics.hideUpdateDialog(this);

                    break;

                case Graphics.STORE_POPUP_SCENE:

                    graphics.showStoreHud(this);

                    break;

            }

        } else if (touchEvent.isActionDown()) {

            switch (scene.getTag()) {

                case Graphics.STUDY_SCENE:

                    graphics.hideStudyHud(this);

                    break;

                case Graphics.COOK_KOLOBOK_SCENE:

                    graphics.showStudyHud(this);

                    break;

            }

        }

        graphics.handleKeyguardRecieve();
        return true;
    }

    private void levelWinSceneTapAction(){

        game.cancelWaitUserTimer();

        // Captured before gotoNextGameState() runs, so isLastLevel is judged on the level that was
        // just won, not on whatever that call makes current.
        int worldNumber = LevelStorage.getIndexOfCurrentWorld();
        int levelNumber = LevelStorage.getCurrentWorld().getIndexOfCurrentLevel();

        game.gotoNextGameState();

        // Play stays on only when another recipe follows and level 0 of this world has been
        // passed. For example, with level 0 still unpassed, every win returns to level choice.
        if (!(game.hasNextRecipe() && Statistics.getInstance().isLevelPassed(worldNumber, 0))) {

            graphics.showLevelChooseScene(this);
            sounds.getRecipeSounds().stopCurrentRecipeSound();

            // Example: in a world of 10 levels, winning level 9 makes this true, while winning
            // level 8 does not.
            boolean isLastLevel = (levelNumber == LevelStorage.getCurrentWorld().getLevelsCount() - 1) ;

            if (isLastLevel) {
                if(game.isPassed()) {
                    graphics.showFinalScene(this);
                } else if (worldNumber < LevelStorage.getWorldsCount() - 1) {

                    // Touches are ignored while the level-choose animation runs. The table switch
                    // is delayed by that animation's length and then runs on the java.util.Timer's
                    // own background thread.
                    graphics.ignoreTouchesForTime();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            graphics.showNextTable();
                        }
                    }, LevelSceneAnimator.getLastAnimationDurationMs());

                } else {
                    graphics.showMainScene(this);
                }
            }
        }

        graphics.handleKeyguardRecieve();
    }

    @Override
    public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        int tag = pButtonSprite.getTag();

        switch (tag) {

            case PLAY_BUTTON:

                graphics.hideSettings();

                // The scope of runnable is the whole switch block, so later cases assign to this
                // same variable. Moving or removing this declaration breaks those cases.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (game.hasUserProgress()) {

                            FlurryHelper.onGameContinue();

                            graphics.showLevelChooseScene(Events.this);
                        } else {

                            FlurryHelper.onGameStart();

                            graphics.showCartoonScene(Events.this);
                        }
                    }
                };

                // The navigation is passed to ScaleElasticModifier.onTouchUp, which is what runs
                // it. Nothing here calls the runnable directly.
                playUpAnimation(pButtonSprite, runnable);

                break;

            case STORE_BUTTON:

                graphics.hideSettings();

                FlurryHelper.onMarketOpened();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        graphics.showStoreScene(Events.this);
                    }
                };

                playUpAnimation(pButtonSprite, runnable);

                break;

            // Unlike the other menu buttons, the exit dialog opens at once, with no bounce
            // animation.
            case EXIT_BUTTON:

                graphics.hideSettings();

                FlurryHelper.onGameExitButtonPressed();

                FlurryHelper.onGameExitDialogShown();

                graphics.showExitHud(this);

                break;

            case QUIT_YES_BUTTON:

                FlurryHelper.onGameExitDialogYes();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        sounds.stopCurrentMusic();
                        graphics.shutdownUI();
                    }
                };

                playUpAnimation(pButtonSprite, runnable);

                break;

            case QUIT_NO_BUTTON:

                FlurryHelper.onGameExitDialogNo();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        graphics.showMainScene(Events.this);
                    }
                };

                playUpAnimation(pButtonSprite, runnable);

                break;

            case SKIP_FINAL_COMICS:

                FlurryHelper.onAnimationSkipped(FINAL_ANIMATION);

                graphics.showLevelChooseScene(this);

                break;

            case SETTINGS_BUTTON:

                graphics.updateSettings();

                break;

            case CREDITS_LINK:

                graphics.openURL(App.getRes().getString(R.string.ZALNOLIX_SITE));

                break;

            // Skipping the intro goes through the same path as the cartoon ending, so the tutorial
            // still starts.
            case SKIP_BUTTON:

                FlurryHelper.onAnimationSkipped(INTRO_ANIMATION);

                onCartoonEndListener();

                break;

            case RESTART_GAME_BUTTON:

                graphics.hideSettings();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The enable check runs inside the runnable, when the animation hands it
                        // off. The dialog-shown event is still logged even if the check then
                        // fails.
                        if (graphics.isNewGameButtonEnable()) {
                            graphics.showEraseProgressHud(Events.this);
                        }
                    }
                };

                FlurryHelper.onProgressResetDialogShown();

                playUpAnimation(pButtonSprite, runnable);

                break;

            case ERASE_PROGRESS_YES:

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Statistics are erased before the main scene is rebuilt, and world 0 is
                        // made current only afterwards.
                        Statistics.getInstance().eraseProgressStatistics();
                        graphics.showMainScene(Events.this);
                        LevelStorage.setIndexOfCurrentWorld(FIRST_WORLD);
                    }
                };

                FlurryHelper.onProgressResetDialogYes();

                playUpAnimation(pButtonSprite, runnable);

                break;

            case ERASE_PROGRESS_NO:

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        graphics.showMainScene(Events.this);
                    }
                };

                FlurryHelper.onProgressResetDialogNo();

                playUpAnimation(pButtonSprite, runnable);
                break;

            case NEXT_TABLE:

                // The table changes at once. The bounce has no runnable, so the animation is only
                // visual here.
                graphics.showNextTable();

                playUpAnimation(pButtonSprite);

                break;

            case PREVIOUS_TABLE:

                graphics.showPreviousTable();

                playUpAnimation(pButtonSprite);

                break;

            case RESET_BUTTON:

                game.showGameScene(this);

                break;

            case WORLD_POINT:

                // The user data must be a non-null Integer. The cast and unboxing throw on
                // anything else.
                int indexOfTable = (Integer) pButtonSprite.getUserData();

                graphics.showTable(indexOfTable);

                playUpAnimation(pButtonSprite);

                break;

            case BIG_BALLOON:

                int indexOfBalloon = (Integer) pButtonSprite.getUserData();

                // Balloons play their own pop sound here and are kept out of the generic click
                // sound by EXCLUDED_FROM_BUTTON_CLICK_SOUND.
                graphics.burstBigBalloon(indexOfBalloon);
                sounds.playBaloonPop();

                break;

            case SMALL_BALLOON:

                int indexOfBalloons = (Integer) pButtonSprite.getUserData();

                graphics.burstSmallBalloon(indexOfBalloons);
                sounds.playBaloonPop();

                break;

            case CREDITS_BUTTON:

                graphics.hideSettings();

                FlurryHelper.onCreditsEntered();

                graphics.showCreditsHud(this);

                break;

            case CONTINUE_PAUSE:

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The pause menu closes and the idle timer restarts when the bounce hands
                        // off, but the recipe voice resumes right away, before that.
                        game.hidePauseMenu();
                        game.resetWaitUserEventTimer();
                    }
                };

                FlurryHelper.onLevelContinued();

                playUpAnimation(pButtonSprite, runnable);

                sounds.getRecipeSounds().continuePlayingCurrentRecipeSound();

                break;

            case EXIT_PAUSE:

                FlurryHelper.onLevelExit();

                if(LevelStorage.getIndexOfCurrentWorld() == FIRST_WORLD
                        && LevelStorage.getWorlds()[FIRST_WORLD].getIndexOfCurrentLevel() == KOLOBOK_LEVEL
                        && LevelStorage.getWorlds()[FIRST_WORLD].getLevels()[KOLOBOK_LEVEL].isStudyRecipe()) {
                    graphics.showMainScene(this);
                } else {

                    // In the tutorial branch above, the main scene is shown at once with no
                    // bounce. This branch defers both the scene change and stopping the recipe
                    // voice to the animation.
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            graphics.showLevelChooseScene(Events.this);
                            sounds.getRecipeSounds().stopCurrentRecipeSound();
                        }
                    };

                    playUpAnimation(pButtonSprite, runnable);
                }

                break;

            case UPDATE_SKIP_BUTTON:

                FlurryHelper.onUpdateDialogNo();

                graphics.hideUpdateDialog(this);

                break;

            case UPDATE_VERSION_BUTTON:

                FlurryHelper.onUpdateDialogYes();

                // Points the update link at the package of the installed edition, full or free, as
                // reported by Properties.isFullVersion().
                String package_ = Properties.isFullVersion() ? App.getRes().getString(R.string.FULL_VERSION_PACKAGE) : App.getRes().getString(R.string.FREE_VERSION_PACKAGE);
                // MARKET_LINK is a format string with one placeholder, filled with the package
                // name. The resulting URI is opened with an ACTION_VIEW intent, the same way as
                // the ADVERTISE case.
                String marketLink = String.format(App.getRes().getString(R.string.MARKET_LINK), package_);

                Intent uriIntent = new Intent(android.content.Intent.ACTION_VIEW);
                uriIntent.setData(Uri.parse(marketLink));
                graphics.startActivity(uriIntent);

                graphics.hideUpdateDialog(this);

                break;

            case STORE_TABLE:

                // Purchases are attempted only with a connection. Otherwise a short toast reports
                // that the app is unable to connect, and no animation or analytics event runs.
                if (InternetConnection.isAvailable(graphics.getContext())) {


                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The button's user data, a String, identifies the table being bought.
                            // It is also logged as the purchase attempt.
                            graphics.showPurchaseActivity(99, (String) pButtonSprite.getUserData());
                        }
                    };

                    FlurryHelper.onTablePurchaseAttempt(((String) pButtonSprite.getUserData()), STORE_SCENE);

                    playUpAnimation(pButtonSprite, runnable);

                } else {
                    Helpers.showShortToast(graphics.getActivity(), R.string.UNABLE_TO_CONNECT);
                }

                break;

            case STORE_FULL_VERSION:

                if (InternetConnection.isAvailable(graphics.getContext())) {
                    FlurryHelper.onFullVersionPurchaseAttempt();

                    graphics.showFullVersionPurchaseActivity();
                } else {
                    Helpers.showShortToast(graphics.getActivity(), R.string.UNABLE_TO_CONNECT);
                }

                break;

            case ADVERTISE:

                // Offline, this case does nothing: there is no toast, unlike the store cases. The
                // user data is the package name of the advertised app.
                if (InternetConnection.isAvailable(graphics.getContext())) {
                    String adPackage = (String) pButtonSprite.getUserData();
                    String adMarketLink = String.format(App.getRes().getString(R.string.MARKET_LINK), adPackage);

                    FlurryHelper.onCrossLinkClicked(adMarketLink, PAUSE_SCENE);

                    Intent iAd = new Intent(android.content.Intent.ACTION_VIEW);
                    iAd.setData(Uri.parse(adMarketLink));
                    graphics.startActivity(iAd);
                }

                break;

            case SOUND_CHANGE_BUTTON:

                // The stored flag is flipped before processSoundEnabling() runs, so that call sees
                // the new value. The runnable then redraws the sound icons from the same flag.
                Statistics.getInstance().setSoundEnabled(!Statistics.getInstance().getSoundEnabled());
                sounds.processSoundEnabling();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        graphics.updateSoundItems(Statistics.getInstance().getSoundEnabled());
                    }
                };

                FlurryHelper.onSoundOption(((String) pButtonSprite.getUserData()));

                playUpAnimation(pButtonSprite, runnable);

                break;

            case LOCALE:

                // The new locale is stored at once. game.changeLocale() is deferred until the
                // bounce hands off.
                Statistics.getInstance().setLocale(((String) pButtonSprite.getUserData()));

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        game.changeLocale();
                    }
                };

                FlurryHelper.onVoiceOption(((String) pButtonSprite.getUserData()));

                playUpAnimation(pButtonSprite, runnable);

                break;

            case SOUND_RECIPE_BUTTON:

                // Only the stored recipe-voice flag and its icons change here. Unlike the sound
                // button, nothing is called on Sounds.
                Statistics.getInstance().setRecipeSoundEnabled(!Statistics.getInstance().getRecipeSoundEnabled());

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        graphics.updateRecipeSoundItems(Statistics.getInstance().getRecipeSoundEnabled());
                    }
                };

                playUpAnimation(pButtonSprite, runnable);

                break;
        }

        // binarySearch returns a negative value when tag is absent. Example: tag 56 is found at
        // index 0, so no click plays, while tag 1 gives a negative result, so the click plays.
        if (Arrays.binarySearch(EXCLUDED_FROM_BUTTON_CLICK_SOUND, tag) < 0) {
            sounds.playButtonClickSound();
            Log.i(getClass().getName(), "sound click tag = " + tag);
        }

        graphics.handleKeyguardRecieve();
    }

    @Override
    public void onTouchDown(BaseIngredient ingredient) {

        if (graphics.getGameScene() != null) {
            graphics.getGameScene().hideRecipeDialog();
        }

        game.cancelWaitUserTimer();

        BaseReceptacle receptacle = graphics.getReceptacle();

        receptacle.removeSprite(ingredient);
        ingredient.scaleUp();
        ingredient.setLabelVisible(true);
        ingredient.setMaxZIndex();
        // setMaxZIndex only changes the stored z value. sortChildren() reorders the scene's
        // children so the ingredient is actually drawn on top.
        graphics.getGameScene().sortChildren();

        graphics.setHeaterInsideVisible();

        sounds.playHeaterOpen();

        graphics.handleKeyguardRecieve();
    }

    @Override
    public void onTouchUp(BaseIngredient ingredient) {

        game.resetWaitUserEventTimer();

        ingredient.setLabelVisible(false);

        // A drop counts as inside the heater only when the ingredient's bounds collide with the
        // main object inside.
        if (graphics.getMainObjectInside().collidesWith(ingredient)) {
            // An ingredient already in the mixer is first removed from the receptacle and the
            // mixer, so the add below replaces its earlier entry. The mixer is keyed by the
            // ingredient's class.
            if (ingredient.isInMixer()) {
                graphics.getReceptacle().removeSprite(ingredient);
                game.getIngredientMixer().remove(ingredient.getClass());
            }

            // Placement, the kolobok check and then the mixer add run in this order, so
            // checkIngredientByKolobok runs before this drop is counted in the mixer.
            game.getCurrentGamePlay().putObjectInside(ingredient);

            game.checkIngredientByKolobok(ingredient);

            game.getIngredientMixer().add(ingredient.getClass());
        } else {
            // A miss removes the ingredient from the receptacle and the mixer and animates it
            // back. onIngredientMotionEnd plays the put sound when that motion ends.
            graphics.getReceptacle().removeSprite(ingredient);
            ingredient.uniformMotionToShelf();
            game.getIngredientMixer().remove(ingredient.getClass());
        }


        // Only the check animation starts here. checkRecipe() runs later, from
        // onHeaterAnimationFinished.
        if (game.isRecipeReady()) {
            graphics.getGameScene().playCheckResultAnimation();

            // The cooking sound plays only in the plain GameScene, not in other scene types such
            // as the mini game.
            if (graphics.getGameScene() instanceof GameScene) {
                sounds.playCookingSound();
            }

            game.cancelWaitUserTimer();
        }

        graphics.setHeaterInsideInvisibleWithDelay();

        graphics.handleKeyguardRecieve();
    }

    @Override
    public void onTouchMove(BaseIngredient ingredient) {

        if (!ingredient.isScaledUp()) {
            ingredient.scaleUp();
            ingredient.setLabelVisible(true);
            ingredient.setMaxZIndex();
        }

        graphics.setHeaterInsideVisible();
        // The ingredient is placed at the raw touch coordinates, so its position point follows the
        // finger exactly.
        ingredient.setPosition(ingredient.getTouchEvent().getX(), ingredient.getTouchEvent().getY());
        graphics.setHeaterInsideInvisibleWithDelay();
    }

    @Override
    public void onTouchUp(Sprite sprite) {

        switch (sprite.getTag()) {

            case HEATER_BODY:

                graphics.setHeaterInsideVisible();
                graphics.setHeaterInsideInvisibleWithDelay();

                break;

            case KOLOBOK:

                if (graphics.getGameScene() != null) {
                    graphics.hideRecipeDialog();
                }
                game.startWaitUserEventTimer();

                break;

        }
    }

    @Override
    public void onTouchDown(Sprite sprite) {

        switch (sprite.getTag()) {

            case KOLOBOK:

                graphics.showRecipeDialog();
                game.cancelWaitUserTimer();
                // The recipe-show sound is skipped in the mini game scene.
                if (!(graphics.getCurrentScene() instanceof FirMiniGameScene)) {
                    sounds.playRecipeShow();
                }

                break;

            case HEATER_BODY:

                graphics.setHeaterInsideInvisibleWithDelay();
                if (graphics.getGameScene() != null) {
                    graphics.getGameScene().hideRecipeDialog();
                }

                break;

            case KITTY:

                sounds.playMewSound();
                if (graphics.getGameScene() != null) {
                    graphics.getGameScene().hideRecipeDialog();
                }

                break;

            case DOORS:

                sounds.playDoorsLocked();
                graphics.quakeAnimation(sprite);
                if (graphics.getGameScene() != null) {
                    graphics.getGameScene().hideRecipeDialog();
                }

                break;

            case TABLE_LOCK:

                // The locked table's user data is a String that identifies the table. It is passed
                // to the purchase screen and to the analytics event, with LEVEL_SCENE as the
                // source.
                if (InternetConnection.isAvailable(graphics.getContext())) {
                    graphics.showPurchaseActivity(101, (String) sprite.getUserData());

                    FlurryHelper.onTablePurchaseAttempt((String) sprite.getUserData(), LEVEL_SCENE);
                } else {
                    Helpers.showShortToast(graphics.getActivity(), R.string.UNABLE_TO_CONNECT);
                }

                break;

            case MS_BEAR:

                graphics.playBearAnimation();

                break;

            case MS_RABBIT:

                graphics.playRabbitAnimation();

                break;

            case MS_WOLF:

                graphics.playWolfAnimation();

                break;

            case MS_FOX:

                graphics.playFoxAnimation();

                break;

            case VK_BUTTON:

                // The user data String is both logged and passed to the sharing screen. Offline,
                // the same toast is shown as in the purchase cases.
                if (InternetConnection.isAvailable(graphics.getContext())) {
                    FlurryHelper.onPostPublicationAttempt((String) sprite.getUserData(), VKONTAKTE);
                    graphics.showSocialNetActivity((String) sprite.getUserData());
                } else {
                    Helpers.showShortToast(graphics.getActivity(), R.string.UNABLE_TO_CONNECT);
                }

                break;

        }

        graphics.handleKeyguardRecieve();
    }

    /**
     * Bounce animation with nothing to run afterwards.
     */
    private void playUpAnimation(Sprite sprite) {
        playUpAnimation(sprite, null);
    }

    /**
     * A new ScaleElasticModifier is made for each click. Whether and when runnable runs is up to
     * its onTouchUp.
     */
    private void playUpAnimation(Sprite sprite, Runnable runnable) {
        ScaleElasticModifier scaleElasticModifier = new ScaleElasticModifier(sprite);
        scaleElasticModifier.onTouchUp(runnable);
    }

    /**
     * The press-down counterpart of the bounce, with no follow-up action.
     */
    private void playDownAnimation(Sprite sprite) {
        ScaleElasticModifier scaleElasticModifier = new ScaleElasticModifier(sprite);
        scaleElasticModifier.onTouchDown();
    }

    @Override
    public void onSplashEndListener() {
        graphics.showMainScene(this);
    }

    @Override
    public void onHeaterAnimationFinished() {
        game.checkRecipe();
    }

    @Override
    public void onIngredientMotionEnd(BaseIngredient ingredient) {
        sounds.playIngredientPutSound();
    }

    @Override
    public void onCartoonEndListener() {
        LevelStorage.setIndexOfCurrentWorld(FIRST_WORLD);
        LevelStorage.getCurrentWorld().setCurrentLevel(KOLOBOK_LEVEL);

        FlurryHelper.onLevelStart(KOLOBOK_LEVEL);
        graphics.showLevelChooseScene(this);

        game.getIngredientMixer().reset();

        game.teach();
    }

    /**
     * Restarts music only when nothing is playing or a different track is current. Example: with
     * track 3 playing, calling with 3 does nothing, while calling with 4 switches tracks.
     */
    public void playBackgroundMusic(int musicId) {
        if (!sounds.isBackgroundMusicPlaying() || sounds.getCurrentBackgroundMusicId() != musicId) {
            sounds.setCurrentMusic(musicId);
            sounds.playCurrentMusic();
        }
    }

    @Override
    public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

    }

    @Override
    public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

    }

    @Override
    public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
        graphics.showStaticHappyKolobok();
    }

    @Override
    public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

        // Both wrong and correct reactions end in the same static happy kolobok. Other tags need
        // no action.
        switch (pAnimatedSprite.getTag()) {

            case WRONG_KOLOBOK:

                graphics.showStaticHappyKolobok();

                break;

            case CORRECT_KOLOBOK:

                graphics.showStaticHappyKolobok();

                break;

        }
    }

    public void takeScreenShot() {
        // Saves a PNG of the current scene to the app's external storage. The result is only
        // logged, through the callback.
        Scene toCapture = graphics.getCurrentScene();

        ScreenCapture.IScreenCaptureCallback screenCaptureCallback = new ScreenCapture.IScreenCaptureCallback() {
            @Override
            public void onScreenCaptured(String pFilePath) {
                Log.e(Events.class.toString(), pFilePath);
            }

            @Override
            public void onScreenCaptureFailed(String pFilePath, Exception pException) {
                Log.e(Events.class.toString(), "FAILED capturing Screenshot: " + pFilePath + " !");
            }
        };

        ScreenCapture screenCapture = new ScreenCapture();
        // ScreenCapture is an AndEngine entity, so it has to be attached to the scene being drawn
        // for the capture to happen.
        toCapture.attachChild(screenCapture);

        // An empty name resolves to the external storage directory itself, which is created first
        // so the file can be written.
        new File(FileUtils.getAbsolutePathOnExternalStorage(graphics.getContext(), "")).mkdirs();

        // The millisecond timestamp gives each capture its own file name at the full view size.
        screenCapture.capture(graphics.getViewWidth(), graphics.getViewHeight(),
                FileUtils.getAbsolutePathOnExternalStorage(graphics.getContext(),
                        "Screen_" + System.currentTimeMillis() + ".png"), screenCaptureCallback);
    }

}
