/*
 * Acts as the switchboard between the game's Events handler and AndEngine's scene graph. One fixed
 * root scene holds the active screen as its single child, and the camera's HUD slot holds the
 * active overlay. Most show methods unload the current child chain, build a fresh scene, attach
 * it, register a music handler and install a HUD with the Events listeners bound. The constructor
 * builds most HUDs once; redrawLocaleDependentHuds replaces several of them after a locale change.
 * The class also launches Android activities for links, purchases, social sharing and the store
 * listing.
 */
package com.zalnolix.mheater.graphics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.AppRater;
import com.zalnolix.mheater.AppVersionCheck;
import com.zalnolix.mheater.FlurryHelper;
import com.zalnolix.mheater.MultiScreenActivity;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.billing.InventoryUpdate;
import com.zalnolix.mheater.billing.PurchaseActivity;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.hud.BaseHud;
import com.zalnolix.mheater.graphics.hud.CartoonHud;
import com.zalnolix.mheater.graphics.hud.CookKolobokCaptionHud;
import com.zalnolix.mheater.graphics.hud.CreditsHud;
import com.zalnolix.mheater.graphics.hud.EraseProgressHud;
import com.zalnolix.mheater.graphics.hud.ExitSceneHud;
import com.zalnolix.mheater.graphics.hud.FinalAdSceneHud;
import com.zalnolix.mheater.graphics.hud.FinalComicsSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneHud;
import com.zalnolix.mheater.graphics.hud.GameSceneStudyHud;
import com.zalnolix.mheater.graphics.hud.ISoundStateChangeable;
import com.zalnolix.mheater.graphics.hud.LevelEndHud;
import com.zalnolix.mheater.graphics.hud.LevelSceneHud;
import com.zalnolix.mheater.graphics.hud.MainSceneHud;
import com.zalnolix.mheater.graphics.hud.PauseSceneHud;
import com.zalnolix.mheater.graphics.hud.StoreHud;
import com.zalnolix.mheater.graphics.hud.StorePopupHud;
import com.zalnolix.mheater.graphics.hud.UpdateVersionHud;
import com.zalnolix.mheater.graphics.objects.Fir;
import com.zalnolix.mheater.graphics.objects.dialogs.IntermediateResultDialog;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.screens.AtlasUtilScene;
import com.zalnolix.mheater.graphics.screens.CartoonScene;
import com.zalnolix.mheater.graphics.screens.FinalAdScene;
import com.zalnolix.mheater.graphics.screens.FinalComicsScene;
import com.zalnolix.mheater.graphics.screens.FirMiniGameScene;
import com.zalnolix.mheater.graphics.screens.GameScene;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.graphics.screens.MainScene;
import com.zalnolix.mheater.graphics.screens.PauseScene;
import com.zalnolix.mheater.graphics.screens.ProgressDialogHelper;
import com.zalnolix.mheater.graphics.screens.SplashScene;
import com.zalnolix.mheater.graphics.screens.StoreScene;
import com.zalnolix.mheater.graphics.screens.base.BaseGameScene;
import com.zalnolix.mheater.graphics.screens.base.Unloadable;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.social.SocialNetActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class Graphics {
    /**
     * Integer tags that identify screens and dialogs; they are passed to HUDs such as LevelEndHud
     * and FinalAdSceneHud, and a scene's tag is compared with GAME_SCENE in showPauseScene.
     */
    public static final int LEVEL_WIN_SCENE = 1;
    public static final int LEVEL_CHOOSE_SCENE = 2;
    public static final int HEATER_SPLASH_SCENE = 3;
    public static final int END_OF_WORLD_SCENE = 7;
    public static final int LEVEL_LOSE_SCENE = 9;
    public static final int FINAL_COMICS_SCENE = 169;

    public static final int STUDY_SCENE = 165;
    public static final int CREDITS_SCENE = 166;
    public static final int CARTOON_SCENE = 167;

    public static final int ERASE_PROGRESS_SCENE = 170;

    public static final int COOK_KOLOBOK_SCENE = 171;
    public static final int AD_ON_FINAL = 172;
    public static final int AD_ON_EXIT = 173;
    public static final int AD_ON_MAIN_BANNER = 174;

    public static final int RECIPE_DIALOG = 11;
    public static final int WORLD_CHOOSE_SCENE = 10;

    public static final int UPDATE_VERSION_SCENE = 175;

    public static final int STORE_SCENE = 176;
    public static final int STORE_POPUP_SCENE = 177;

    public static final int WITHOUT_TAG = -1;


    /**
     * Fractions of the texture width used as the camera's center x on game screens. With a texture
     * width of 1000, the center sits at 510 on wide screens and 570 otherwise, instead of 500.
     */
    public static final float OFFSET_WIDE_SCREEN = 0.51F;
    public static final float OFFSET_NOT_WIDE_SCREEN = 0.57F;

    /**
     * Milliseconds during which showSocialNetActivity refuses a second launch.
     */
    private static final int TIMER_DURATION = 2000;

    private final SpriteFactory spriteFactory;
    private final MultiScreenActivity multiScreenActivity;
    /**
     * volatile because it is set on the caller's thread and cleared on a java.util.Timer thread.
     */
    private volatile boolean socialActivityIsShown = false;

    public static final int GAME_SCENE = 100;

    /**
     * Never reassigned; screens are swapped by replacing this scene's child.
     */
    private final Scene rootScene;
    private final ZoomCamera camera;

    private CookKolobokCaptionHud cookKolobokHud;
    private MainSceneHud mainSceneHud;
    private CreditsHud creditsHud;
    private LevelSceneHud levelSceneHud;
    private GameSceneHud gameSceneHud;
    private GameSceneStudyHud gameSceneStudyHud;
    private PauseSceneHud pauseSceneHud;
    private ExitSceneHud exitSceneHud;
    private CartoonHud cartoonHud;
    private EraseProgressHud eraseProgressHud;
    private UpdateVersionHud updateVersionHud;
    private FinalComicsSceneHud finalComicsSceneHud;
    private FinalAdSceneHud finalAdSceneHud;
    private StoreHud storeHud;

    private BaseGameScene gameScene;
    private MainScene mainScene;
    private LevelChooseScene levelScene;
    private PauseScene pauseScene;

    /**
     * Overlay that the game screen falls back to. It holds the standard game HUD by default, is
     * switched to the caption, study, intermediate-result or level-end HUD, and is reinstalled by
     * showBaseGameScene and hidePauseMenu.
     */
    private BaseHud currentGameHud;
    private FinalComicsScene finalComicsScene;
    private FinalAdScene finalAdScene;
    private StoreScene storeScene;
    private LevelEndHud levelEndHud;

    public static final String INTRO_ANIMATION = "introAnimation";
    public static final String FINAL_ANIMATION = "finalAnimation";

    /**
     * Reads the root scene statically and the camera from the activity, so both must exist before
     * construction; each reusable HUD shares the one sprite factory.
     */
    public Graphics(final MultiScreenActivity multiScreenActivity) {
        this.multiScreenActivity = multiScreenActivity;

        spriteFactory = new SpriteFactory(multiScreenActivity);

        rootScene = MultiScreenActivity.getRootScene();
        camera = multiScreenActivity.getCamera();

        cookKolobokHud = new CookKolobokCaptionHud(spriteFactory);
        mainSceneHud = new MainSceneHud(spriteFactory);
        creditsHud = new CreditsHud(spriteFactory);
        levelSceneHud = new LevelSceneHud(spriteFactory);
        gameSceneHud = new GameSceneHud(spriteFactory);
        gameSceneStudyHud = new GameSceneStudyHud(spriteFactory);
        pauseSceneHud = new PauseSceneHud(multiScreenActivity, spriteFactory);
        exitSceneHud = new ExitSceneHud(spriteFactory);
        cartoonHud = new CartoonHud(spriteFactory);
        eraseProgressHud = new EraseProgressHud(spriteFactory);
        updateVersionHud = new UpdateVersionHud(spriteFactory);
        finalComicsSceneHud = new FinalComicsSceneHud(spriteFactory);
        finalAdSceneHud = new FinalAdSceneHud(spriteFactory);
        storeHud = new StoreHud(spriteFactory);

        // Default overlay, so a game scene shown before any study flow uses the standard HUD.
        currentGameHud = gameSceneHud;

    }

    /**
     * Unloads whatever screen was showing, builds a new main menu, and starts menu music through a
     * per-frame handler.
     */
    public void showMainScene(final Events events) {
        unloadChildScene(rootScene);

        mainScene = new MainScene(spriteFactory);
        mainScene.setListeners(events);
        mainScene.clearChildScene();
        setBackgroundMusic(events, mainScene, R.string.MENU_BACKGROUND_MUSIC);
        unloadChildScene(rootScene);
        rootScene.setChildScene(mainScene);
        // setHud resets the HUD's animation, and showSceneElements then brings the menu items in.
        setHud(events, mainSceneHud);
        mainSceneHud.showSceneElements();
        // The rating dialog and the version check run on every menu entry. An outdated version
        // replaces the menu HUD with the update HUD, so the prompt covers the menu.
        showAppRater();
        showUpdateHud(events);
    }

    private void showUpdateHud(Events events) {
        if (!AppVersionCheck.isActual(multiScreenActivity, R.string.VERSION_UPDATE_URL)) {
            FlurryHelper.onUpdateDialogShown();
            setHud(events, updateVersionHud);
        }
    }

    /**
     * Returns from the update prompt to the menu HUD and shows its elements again.
     */
    public void hideUpdateDialog(Events events) {
        setHud(events, mainSceneHud);
        mainSceneHud.showSceneElements();
    }

    /**
     * The erase HUD is installed only after the menu elements finish hiding, because it is passed
     * as the callback of hideSceneElements; the exit and credits HUDs follow the same pattern.
     */
    public void showEraseProgressHud(final Events events) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setHud(events, eraseProgressHud);
            }
        };

        mainSceneHud.hideSceneElements(runnable);
    }

    public void showExitHud(final Events events) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setHud(events, exitSceneHud);
            }
        };

        mainSceneHud.hideSceneElements(runnable);
    }

    public void showLevelChooseScene(final Events events) {
        // Starts a price refresh when prices are not loaded yet; the InventoryUpdate is created
        // for its side effect and not kept.
        if(!PurchaseStorage.arePricesUpdated()) {
            new InventoryUpdate(multiScreenActivity);
        }

        levelScene = new LevelChooseScene(spriteFactory, camera);
        levelScene.setListeners(events);
        setBackgroundMusic(events, levelScene, R.string.FOREIGN_BACKGROUND_MUSIC);
        unloadChildScene(rootScene);
        rootScene.setChildScene(levelScene);

        // World buttons are refreshed before the HUD goes on the camera, so it appears with their
        // current state.
        levelSceneHud.updateWorldButtons();

        setHud(events, levelSceneHud);

        // After 1000 ms, on a java.util.Timer thread, the last world's button is animated. Its
        // index is the world count minus one, so with 3 worlds button 2 is animated.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                levelSceneHud.animateWorldButton(LevelStorage.getWorldsCount() - 1);

            }
        }, 1000);
    }

    /**
     * Shows the atlas scene with no overlay. camera.setHUD(null) is called directly because the
     * private setHud calls resetAnimation on its argument and cannot take null.
     */
    public void showAtlasUtilScene() {
        AtlasUtilScene atlasUtilScene = new AtlasUtilScene(spriteFactory);
        unloadChildScene(rootScene);
        camera.setHUD(null);
        rootScene.setChildScene(atlasUtilScene);
    }

    /**
     * afterFadeIn goes straight to the dialog. The fade-out callback centers the game scene's last
     * result on the camera, sends it to the shelf, restores the standard game HUD and reopens the
     * recipe dialog.
     */
    public void showIntermediateResult(Runnable afterFadeIn, BaseIngredient ingredient) {

        IntermediateResultDialog intermediateResultDialog = new IntermediateResultDialog(spriteFactory);
        currentGameHud = intermediateResultDialog;
        // The one-argument setHud binds no listeners to the dialog.
        setHud(currentGameHud);

        Runnable afterFadeOut = new Runnable() {
            @Override
            public void run() {
                // Reads the latest result from the game scene; the ingredient argument is used
                // only by the dialog's animation.
                BaseIngredient ingredient = getGameScene().getLastResult();
                ingredient.setPosition(camera.getCenterX(), camera.getCenterY());
                ingredient.uniformMotionToShelf();
                showGameBaseHud();
                showRecipeDialog();
            }
        };

        intermediateResultDialog.animate(afterFadeIn, afterFadeOut, ingredient);

    }

    /**
     * Unlike setHud(events, hud), this path binds no listeners, so the game HUD relies on those
     * bound when it was last installed with events.
     */
    public void showGameBaseHud() {

        currentGameHud = gameSceneHud;
        setHud(currentGameHud);

    }

    /**
     * Win and lose differ only in tag and beam flag. Each builds a fresh ingredient of the given
     * class, captioned with its localized name, scaled, and rated with stars.
     */
    public void showLevelWinScene(final Events events, Class ingredientClass) {
        BaseIngredient ingredient = spriteFactory.createIngredient(ingredientClass);
        showLevelEndHud(events, LEVEL_WIN_SCENE, true, ingredient,
                multiScreenActivity.getString(ingredient.getCaptionId()),
                true, R.string.STAR);
    }

    public void showLevelLoseScene(final Events events, Class ingredientClass) {
        BaseIngredient ingredient = spriteFactory.createIngredient(ingredientClass);
        showLevelEndHud(events, LEVEL_LOSE_SCENE, false, ingredient,
                multiScreenActivity.getString(ingredient.getCaptionId()),
                true, R.string.STAR);
    }

    public void showMiniGameWinScene(final Events events, Fir.FirState firState) {
        // The fir is created at the origin and then restored from the saved state.
        Fir fir = new Fir(spriteFactory, new PointF(0, 0));
        fir.load(firState);

        // A null caption and no scaling mark the mini-game result, which shows snowflakes
        // instead of stars.
        showLevelEndHud(events, LEVEL_WIN_SCENE, true, fir, null,
                false, R.string.SNOWFLAKE);
    }

    /**
     * A new LevelEndHud is built for every result and becomes the game overlay. After its
     * fade-out, currentGameHud falls back to the standard HUD without putting it on the camera.
     * hideLevelEndHud acts on the latest instance.
     */
    private void showLevelEndHud(final Events events, final int sceneTag, boolean beamShowed,
                                 Entity entity, String caption, boolean scale, int starTextureId) {

        levelEndHud = new LevelEndHud(spriteFactory, sceneTag, beamShowed,
                scale, starTextureId);
        currentGameHud = levelEndHud;

        setHud(events, currentGameHud);

        Runnable afterFadeOut = new Runnable() {
            @Override
            public void run() {
                currentGameHud = gameSceneHud;
            }
        };

        // A null first argument means no action after the fade-in.
        levelEndHud.animate(null, afterFadeOut, entity, events, caption);
    }

    public void shutdownUI() {
        multiScreenActivity.finish();
    }

    public void showPauseScene(final Events events) {
        // Pause applies only while the root's child carries the GAME_SCENE tag. gameScene stays
        // set after leaving the game, so the tag check stops a pause from the menu or other
        // screens.
        if(gameScene == null || rootScene.getChildScene().getTag() != GAME_SCENE) return;

        pauseScene = new PauseScene(spriteFactory);
        // The pause scene becomes a child of the game scene, so unloadChildScene later recurses
        // into it. In AndEngine's flag order (modal draw, update, touch), only updates are modal.
        gameScene.setChildScene(pauseScene, false, true, false);
        setBackgroundMusic(events, pauseScene, R.string.LEVEL_BACKGROUND_MUSIC);

        // The advertisement on the pause HUD is changed on each pause.
        pauseSceneHud.changeAdvertise();
        setHud(events, pauseSceneHud);
    }

    /**
     * The study flow enters with the caption HUD as the overlay, which showBaseGameScene then
     * installs.
     */
    public void showStudyGameScene(final Events events) {
        currentGameHud = cookKolobokHud;
        showCommonGameScene(events);
    }

    /**
     * Ends the study overlay and rebinds listeners on the standard game HUD.
     */
    public void hideStudyHud(final Events events) {
        currentGameHud = gameSceneHud;
        setHud(events, currentGameHud);

    }

    public void hideLevelEndHud() {
        // Skips the call when no level end has been shown yet.
        if (levelEndHud != null) {
            levelEndHud.hide();
        }
    }

    /**
     * The cartoon scene reports its end to events, and an analytics event records the intro play.
     */
    public void showCartoonScene(final Events events) {
        CartoonScene cartoonScene = new CartoonScene(spriteFactory);
        unloadChildScene(rootScene);
        rootScene.setChildScene(cartoonScene);
        setBackgroundMusic(events, cartoonScene, R.string.MENU_BACKGROUND_MUSIC);

        setHud(events, cartoonHud);

        cartoonScene.setOnCartoonEndListener(events);

        FlurryHelper.onAnimationPlayed(INTRO_ANIMATION);
    }

    /**
     * Shared path for both game scene kinds. The camera offset is applied again after unloading,
     * because unloadChildScene recenters the camera when the old child is a GameScene. Without the
     * second call, going from one game to the next would leave the camera centered.
     */
    private void showBaseGameScene(BaseGameScene gameScene, Events events) {
        this.gameScene = gameScene;
        setOffsetCameraPosition();
        gameScene.setOnSceneTouchListener(events);
        gameScene.setListeners(events);
        setBackgroundMusic(events, gameScene, R.string.LEVEL_BACKGROUND_MUSIC);
        unloadChildScene(rootScene);
        rootScene.setChildScene(gameScene);
        setOffsetCameraPosition();

        // The installed overlay is whatever currentGameHud holds, such as the caption HUD when
        // entered through showStudyGameScene.
        setHud(events, currentGameHud);
    }

    public void showCommonGameScene(Events events) {
        // A new scene is built for the current world on each call.
        BaseGameScene gameScene = new GameScene(spriteFactory, LevelStorage.getCurrentWorld(), camera);
        showBaseGameScene(gameScene, events);
    }

    public void showFirMiniGameScene(Events events) {
        BaseGameScene gameScene = new FirMiniGameScene(spriteFactory, LevelStorage.getCurrentWorld(), camera);
        showBaseGameScene(gameScene, events);
    }

    private void setOffsetCameraPosition() {
        // Only x is offset; y is always half the texture height.
        if (Properties.isWideScreen()) {
            camera.setCenter(Properties.getTextureWidth() * OFFSET_WIDE_SCREEN,
                    Properties.getTextureHeight() * 0.5f);
        } else {
            camera.setCenter(Properties.getTextureWidth() * OFFSET_NOT_WIDE_SCREEN,
                    Properties.getTextureHeight() * 0.5f);
        }
    }

    /**
     * Plain centered camera used when leaving a GameScene.
     */
    private void setNormalCameraPosition() {
        camera.setCenter(Properties.getTextureWidth() * 0.5f,
                Properties.getTextureHeight() * 0.5f);
    }

    /**
     * These delegates need a game scene to have been shown once; they then use the last one built.
     */
    public Entity getMainObjectInside() {
        return gameScene.getMainObjectInside();
    }

    public BaseReceptacle getReceptacle() {
        return gameScene.getReceptacle();
    }


    /**
     * Order: unload the pause scene, detach it with back(), resume game updates, then restore the
     * game overlay. pauseScene must come from a prior showPauseScene.
     */
    public void hidePauseMenu() {
        pauseScene.unload();
        pauseScene.back();
        gameScene.setIgnoreUpdate(false);
        setHud(currentGameHud);
    }


    public BaseGameScene getGameScene() {
        return gameScene;
    }

    public void showRecipeDialog() {
        // The recipe dialog is opened through the game scene's kolobokTouch.
        gameScene.kolobokTouch();
    }

    public void hideRecipeDialog() {
        gameScene.hideRecipeDialog();
    }

    public void setHeaterInsideVisible() {
        gameScene.setHeaterInsideVisible(true);
    }

    public void setHeaterInsideInvisibleWithDelay() {
        gameScene.delayActionAfterOmission();
    }

    /**
     * Binds the events to the HUD before installing it; a null HUD skips the binding but is still
     * passed on.
     */
    public void setHud(Events events, BaseHud hud) {
        if (hud != null) {
            hud.setListeners(events);
        }
        setHud(hud);
    }

    /**
     * Each HUD switch restarts the HUD's animation; hud must be non-null because resetAnimation is
     * called on it.
     */
    private void setHud(BaseHud hud) {
        camera.setHUD(hud);
        hud.resetAnimation();
    }

    public void openURL(String url) {
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            url = String.format("http://%s", url);

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        multiScreenActivity.startActivity(browserIntent);
    }

    /**
     * Unloads the deepest scene first, so root to game to pause unloads pause, then game. Each
     * child must implement Unloadable or the cast throws. Children stay attached; callers replace
     * them with setChildScene.
     */
    private void unloadChildScene(final Scene scene) {
        if (scene.getChildScene() instanceof GameScene) {
            setNormalCameraPosition();
        }

        if (scene.hasChildScene()) {
            if (scene.getChildScene().hasChildScene()) {
                unloadChildScene(scene.getChildScene());
            }

            Unloadable unloadable = (Unloadable) scene.getChildScene();
            unloadable.unload();
        }
    }

    public void showCreditsHud(Events events) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The scroll is reset before install, so each visit to the credits scrolls anew.
                creditsHud.resetTextScroll();
                setHud(events, creditsHud);
            }
        };

        mainSceneHud.hideSceneElements(runnable);
    }

    public void showStoreScene(final Events events) {
        // Same price refresh as the level chooser; no background music is registered for the
        // store.
        if(!PurchaseStorage.arePricesUpdated()) {
            new InventoryUpdate(multiScreenActivity);
        }

        storeScene = new StoreScene(spriteFactory);
        storeScene.setListeners(events);
        unloadChildScene(rootScene);
        rootScene.setChildScene(storeScene);
        setHud(events, storeHud);
    }

    public void showStorePopup(final Events events, String purchaseId) {
        // A new popup HUD is built for each purchase id.
        setHud(events, new StorePopupHud(spriteFactory, purchaseId));
    }

    public void showStoreHud(final Events events) {
        setHud(events, storeHud);
    }

    public void showMainSceneHud(final Events events) {
        setHud(events, mainSceneHud);
        mainSceneHud.showSceneElements();
    }

    public void updateSoundItems(boolean enable) {
        // Both pause and main HUDs carry sound toggles, so both are updated after the settings
        // timer reset.
        mainSceneHud.resetSettingsTimer();
        updateSoundItem(pauseSceneHud, enable);
        updateSoundItem(mainSceneHud, enable);
    }

    public void updateRecipeSoundItems(boolean enable) {
        mainSceneHud.resetSettingsTimer();
        updateRecipeSoundItem(pauseSceneHud, enable);
        updateRecipeSoundItem(mainSceneHud, enable);
    }

    public void updateSettings() {
        mainSceneHud.resetSettingsTimer();
        mainSceneHud.onSettingsClick();
    }

    public void hideSettings() {
        mainSceneHud.hideSettings();
    }

    public void closeSettings() {
        mainSceneHud.closeSettings();
    }

    private void updateRecipeSoundItem(ISoundStateChangeable stateChangeable, boolean enable) {
        // Exactly one of each pair of buttons is visible: enable true shows the enabled one, false
        // the disabled one.
        if (enable) {
            stateChangeable.getSoundRecipeEnabledButton().setVisible(true);
            stateChangeable.getSoundRecipeDisabledButton().setVisible(false);

        } else {

            stateChangeable.getSoundRecipeEnabledButton().setVisible(false);
            stateChangeable.getSoundRecipeDisabledButton().setVisible(true);
        }
    }

    private void updateSoundItem(ISoundStateChangeable stateChangeable, boolean enable) {
        if (enable) {
            stateChangeable.getSoundEnabledButton().setVisible(true);
            stateChangeable.getSoundDisabledButton().setVisible(false);

        } else {

            stateChangeable.getSoundEnabledButton().setVisible(false);
            stateChangeable.getSoundDisabledButton().setVisible(true);
        }
    }

    public void updateSettingsItems(String locale) {
        // Re-reads the stored sound flags and lays out both HUDs for the locale; the nested update
        // calls reset the settings timer as well.
        mainSceneHud.resetSettingsTimer();

        updateSoundItems(Statistics.getInstance().getSoundEnabled());
        updateRecipeSoundItems(Statistics.getInstance().getRecipeSoundEnabled());

        mainSceneHud.updateLayout(locale);
        pauseSceneHud.updateLayout(locale);
    }

    public void redrawLocaleDependentHuds()
    {
        // The main HUD is redrawn in place, and the other listed HUDs are replaced. Level, game,
        // cartoon, final comics and store HUDs are kept. A HUD that is on the camera or in
        // currentGameHud keeps its old instance until the next switch.
        mainSceneHud.redraw();
        mainSceneHud.showSceneElements();

        cookKolobokHud = new CookKolobokCaptionHud(spriteFactory);
        creditsHud = new CreditsHud(spriteFactory);

        gameSceneStudyHud = new GameSceneStudyHud(spriteFactory);
        pauseSceneHud = new PauseSceneHud(multiScreenActivity, spriteFactory);
        exitSceneHud = new ExitSceneHud(spriteFactory);
        eraseProgressHud = new EraseProgressHud(spriteFactory);
        updateVersionHud = new UpdateVersionHud(spriteFactory);
        finalAdSceneHud = new FinalAdSceneHud(spriteFactory);
    }

    public void showSplashScreen(final Events events) {
        final SplashScene splashScene = new SplashScene(spriteFactory);

        // Runs each frame: it hides the progress dialog on the UI thread, where Android views must
        // be touched, then calls registerSplashDelay. No HUD is set and the root is not unloaded
        // here.
        splashScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                multiScreenActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogHelper.get().hide();
                    }
                });

                splashScene.registerSplashDelay();
            }

            @Override
            public void reset() {

            }

        });

        splashScene.setOnSplashEndListener(events);

        rootScene.setChildScene(splashScene);

    }

    public void startActivity(Intent intent) {
        // A missing target activity is logged instead of thrown.
        try {
            multiScreenActivity.startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            Log.e(getClass().getName(), ex.toString());
        }

    }

    public BaseIngredient createIngredient(Class ingredientClass) {
        return spriteFactory.createIngredient(ingredientClass);
    }

    private void setBackgroundMusic(final Events events, Scene scene, final int musicResourceId) {
        // The handler plays music on each frame the scene updates, so playBackgroundMusic gets the
        // same id repeatedly rather than once.
        scene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                events.playBackgroundMusic(musicResourceId);
            }

            @Override
            public void reset() {

            }
        });
    }

    private void showAppRater() {
        // Failures are logged. When the exception has a message, it is sent to Google Analytics
        // with the SDK level, manufacturer and model; an exception without a message is only
        // logged.
        try {
            new AppRater().showDialog(multiScreenActivity, R.string.UNABLE_TO_CONNECT);
        } catch (Exception ex) {
            Log.e(getClass().getName(), "app rater exception");
            String message = ex.getMessage();
            if (message != null) {
                String description = String.format("SDK_VERSION %d\n", Build.VERSION.SDK_INT);
                description += String.format("MANUFACTURER: %s\n", Build.MANUFACTURER);
                description += String.format("MODEL: %s\n", Build.MODEL);
                description += String.format("EXCEPTION: %s\n", message);
                EasyTracker.getTracker().sendException(description, true);
            }

        }
    }

    public void handleKeyguardRecieve() {
        // Sets the shared activity state to UNLOCK.
        MultiScreenActivity.setState(MultiScreenActivity.State.UNLOCK);
    }

    public void showTable(int worldId) {
        // Each table switch first makes the level HUD ignore touches for 750 ms, so taps during
        // the switch are dropped.
        ignoreTouchesForTime();
        levelScene.showTable(worldId);
        levelSceneHud.highlightWorldButton(worldId);
    }

    public void showNextTable() {
        ignoreTouchesForTime();
        levelScene.showNextTable();
        levelSceneHud.highlightNextWorldButton();
    }

    public void showPreviousTable() {
        ignoreTouchesForTime();
        levelScene.showPreviousTable();
        levelSceneHud.highlightPreviousWorldButton();
    }

    public void ignoreTouchesForTime() {
        levelSceneHud.ignoreTouchesForTime(750L);
    }

    public void playKolobokJumping() {
        gameScene.playKolobokJumping();
    }

    public void showStaticHappyKolobok() {
        gameScene.showStaticHappyKolobok();
    }

    public void playCorrectKolobokAnimation(Events events) {
        gameScene.playCorrectKolobokAnimation(events);
    }

    public void showFinalScene(final Events events) {
        // Same unload, attach, music and HUD order as the other screens, plus an analytics record
        // of the final animation.
        finalComicsScene = new FinalComicsScene(spriteFactory);
        finalComicsScene.setListeners(events);
        unloadChildScene(rootScene);
        rootScene.setChildScene(finalComicsScene);
        setBackgroundMusic(events, finalComicsScene, R.string.MENU_BACKGROUND_MUSIC);
        setHud(events, finalComicsSceneHud);

        FlurryHelper.onAnimationPlayed(FINAL_ANIMATION);
    }

    public void showFullVersionAd(final Events events, int sceneTag) {
        // The caller's tag is stored on the ad HUD before it is installed.
        finalAdScene = new FinalAdScene(spriteFactory);
        unloadChildScene(rootScene);
        rootScene.setChildScene(finalAdScene);
        setBackgroundMusic(events, finalAdScene, R.string.MENU_BACKGROUND_MUSIC);
        finalAdSceneHud.setSceneTag(sceneTag);
        setHud(events, finalAdSceneHud);
    }

    public void burstBigBalloon(int index) {
        // Needs showFinalScene first, which sets finalComicsScene.
        finalComicsScene.burstBigBalloon(index);
    }

    public void burstSmallBalloon(int index) {
        finalComicsScene.burstSmallBalloon(index);
    }


    public boolean isNewGameButtonEnable() {
        return mainSceneHud.showRestartGameButton();
    }

    public void quakeAnimation(Sprite sprite) {
        final float duration = 0.07f;
        final float offset = 4f;
        final int timesToQuake = 4;

        // Each loop moves right 4, left 8 and right 4, a net zero, so the sprite ends where it
        // started. Four loops of three 0.07 s moves take 0.84 s.
        sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                new MoveByModifier(duration, offset, 0),
                new MoveByModifier(duration, -2 * offset, 0),
                new MoveByModifier(duration, offset, 0)),
                timesToQuake));
    }

    public void showStudyHud(final Events events) {
        // Switches the overlay on the running game scene without building a new one.
        currentGameHud = gameSceneStudyHud;
        setHud(events, gameSceneStudyHud);
    }

    public void playBearAnimation() {
        // Animal animations are ignored until a main scene has been built.
        if (mainScene != null) mainScene.playBearAnimation();
    }

    public void playRabbitAnimation() {
        if (mainScene != null) mainScene.playRabbitAnimation();
    }

    public void playWolfAnimation() {
        if (mainScene != null) mainScene.playWolfAnimation();
    }

    public void playFoxAnimation() {
        if (mainScene != null) mainScene.playFoxAnimation();
    }

    public int getViewWidth() {
        return multiScreenActivity.getViewWidth();
    }

    public int getViewHeight() {
        return multiScreenActivity.getViewHeight();
    }

    public Context getContext() {
        // Returns the activity's base context, not the activity itself.
        return multiScreenActivity.getBaseContext();
    }

    public Activity getActivity() {
        return multiScreenActivity;
    }

    public Scene getCurrentScene() {
        return rootScene.getChildScene();
    }

    //--------------------------------
    // Purchases related code
    //--------------------------------

    public void showPurchaseActivity(int requestCode, String purchaseId) {
        // The purchase details are looked up twice, so getDetails must return non-null for the id.
        // The result comes back to the activity under requestCode.
        Intent intent = new Intent(multiScreenActivity, PurchaseActivity.class);
        intent.putExtra("purchaseId", purchaseId);
        intent.putExtra("SKU", PurchaseStorage.getDetails(purchaseId).getSKU());
        intent.putExtra("isConsumable", PurchaseStorage.getDetails(purchaseId).isConsumable());
        intent.putExtra("purchaseString", PurchaseStorage.getPurchaseString());
        multiScreenActivity.startActivityForResult(intent, requestCode);
    }

    public void showSocialNetActivity(String purchaseId) {
        // Blocks repeat launches for 2000 ms, so a double tap starts one SocialNetActivity. The
        // flag is cleared by a timer, not by the result; the request code is fixed at 102.
        if(!socialActivityIsShown) {
            socialActivityIsShown = true;
            Intent intent = new Intent(multiScreenActivity, SocialNetActivity.class);
            intent.putExtra("purchaseId", purchaseId);
            multiScreenActivity.startActivityForResult(intent, 102);

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    socialActivityIsShown = false;
                }
            }, TIMER_DURATION);
        }
    }

    public void showFullVersionPurchaseActivity() {
        // Fills the market link format with the full-version package name and starts the listing
        // with request code 103.
        String full_version_link = String.format(App.getRes().getString(R.string.MARKET_LINK),
                App.getRes().getString(R.string.FULL_VERSION_PACKAGE));
        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
        storeIntent.setData(Uri.parse(full_version_link));
        multiScreenActivity.startActivityForResult(storeIntent, 103);
    }
}
