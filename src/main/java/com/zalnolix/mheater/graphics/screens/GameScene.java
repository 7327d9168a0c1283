/*
 * Builds and runs the main play scene on top of BaseGameScene. attachAdditionalSceneElements adds
 * five decorations (the front item, poker and its shadow, broom, samovar and pot heater), each
 * under a tag so playCheckResultAnimation can later fetch them by tag and start their modifiers. A
 * first kolobokTouch builds the recipe dialog and shows it, while the kitty stops taking touches
 * until hideRecipeDialog registers it again. The closingDelay field is shared by
 * delayActionAfterOmission and every delay made by getDelayModifier: finishing any of those delays
 * hides the heater interior and clears the field.
 */
package com.zalnolix.mheater.graphics.screens;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.FlurryHelper;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.animation.GameSceneAnimation;
import com.zalnolix.mheater.graphics.animation.HeaterAnimation;
import com.zalnolix.mheater.graphics.objects.dialogs.RecipeDialog;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.screens.base.BaseGameScene;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.graphics.screens.layout.GameSceneLayout;
import com.zalnolix.mheater.graphics.screens.tags.GameSceneTags;
import com.zalnolix.mheater.levels.recipe.RecipeData;
import com.zalnolix.mheater.levels.recipe.RecipeDrawable;
import com.zalnolix.mheater.levels.world.World;
import com.zalnolix.mheater.levels.world.WorldGraphicStorage;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;

public class GameScene extends BaseGameScene {

    /**
     * The running omission delay, or null when none is pending; any delay from getDelayModifier
     * sets it back to null when it finishes.
     */
    private DelayModifier closingDelay = null;
    private RecipeDialog recipeDialog;

    public GameScene(SpriteFactory spriteFactory,
                     World world,
                     Camera camera) {
        super(spriteFactory, world, camera);
    }

    /**
     * Hides the heater interior 1.5 s after the latest omission: the first call starts a timer,
     * and later calls while it runs restart it. For example, omissions at t=0 and t=1.0 hide the
     * interior at t=2.5.
     */
    @Override
    public void delayActionAfterOmission() {
        if (closingDelay == null) {
            closingDelay = getDelayModifier(1.5f, null);
            registerEntityModifier(closingDelay);
        }
        else {
            // reset restarts the live modifier from zero rather than stacking a second one, so
            // only one hide ever fires per burst of omissions.
            closingDelay.reset();
        }
    }

    /**
     * Builds a one-shot delay of the given seconds that, on finishing, hides the heater interior,
     * clears closingDelay and then runs the optional runnable. Both the omission timer and the
     * check-result lead-in are made here.
     */
    protected DelayModifier getDelayModifier(float duration, final Runnable runnable) {
        return new DelayModifier(duration) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                worldDrawable.getMainGameObject().setHeaterInsideVisible(false);
                closingDelay = null;
                unregisterEntityModifier(closingDelay);
                // The omission timer passes null, so it only hides the interior; the check-result
                // delay passes the animation starter.
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
    }

    /**
     * Opens the recipe dialog, building it on first use at the camera centre, and reports a
     * showing only when it was hidden before. The kitty's touch area is removed so it can't be
     * tapped while the dialog is up.
     */
    @Override
    public void kolobokTouch() {
        if (recipeDialog == null) {
            attachRecipeDialog(recipeDrawable, new PointF(camera.getCenterX(), camera.getCenterY()));
        }

        if (!recipeDialog.isShowed()){
            recipeDialog.setVisible(this, true);
            FlurryHelper.onRecipeShown();
        }

        // Re-sorting applies the z-indexes so the freshly attached dialog draws in its intended
        // layer.
        sortChildren();
        unregisterTouchArea(worldDrawable.getKitty().get());
    }

    @Override
    public void hideRecipeDialog() {
        if (recipeDialog != null && recipeDialog.isShowed()) {
            recipeDialog.setVisible(this, false);
        }
        // Runs even when no dialog was ever built, so the kitty becomes touchable again in every
        // case.
        registerTouchArea(worldDrawable.getKitty().get());
    }


    /**
     * Blocks touches, then after a 0.65 s lead-in starts the heater, samovar, poker, broom and pot
     * animations together. It notifies the listener once HeaterAnimation's total duration has
     * passed. Timeline: animations start at t=0.65 and the listener fires at t=0.65 plus that
     * total.
     */
    @Override
    public void playCheckResultAnimation() {
        setIgnoreTouches(true);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                worldDrawable.getMainGameObject().playAnimation();
                playSamovarAnimation();
                playPokerAnimation();
                playBroomAnimation();
                playPotHeaterAnimation();

                // This second delay is timed to the heater animation, so the listener hears the
                // end only after it has played. A null listener is skipped.
                registerEntityModifier(new DelayModifier(HeaterAnimation.getTotalDuration()) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        if (listener != null) {
                            listener.onHeaterAnimationFinished();
                        }
                    }
                });
            }
        };
        // Because this delay comes from getDelayModifier, the heater interior is hidden just
        // before the animations start.
        registerEntityModifier(getDelayModifier(0.65f, runnable));
    }

    @Override
    public boolean isRecipeShown() {
        // Until kolobokTouch builds the dialog there is none to show.
        return recipeDialog != null && recipeDialog.isShowed();
    }

    private void playSamovarAnimation() {
        // The tag lookup relies on attachAdditionalSceneElements having attached an HSprite under
        // this tag.
        HSprite samovar = (HSprite) getChildByTag(GameSceneTags.SAMOVAR_TAG);
        samovar.registerEntityModifier(GameSceneAnimation.getSamovarAnimation(samovar));
    }

    /**
     * Each sprite gets its pivot from the layout before its rotation modifier is registered, so
     * the poker and its shadow turn about their own points and stay aligned.
     */
    private void playPokerAnimation() {
        HSprite poker = (HSprite) getChildByTag(GameSceneTags.POKER_TAG);
        poker.setRotationCenter(GameSceneLayout.POKER_ROTATION_CENTER.x, GameSceneLayout.POKER_ROTATION_CENTER.y);
        poker.registerEntityModifier(GameSceneAnimation.getPokerAnimation());

        HSprite pokerShadow = (HSprite) getChildByTag(GameSceneTags.POKER_SHADOW_TAG);
        pokerShadow.setRotationCenter(GameSceneLayout.POKER_SHADOW_ROTATION_CENTER.x, GameSceneLayout.POKER_SHADOW_ROTATION_CENTER.y);
        pokerShadow.registerEntityModifier(GameSceneAnimation.getPokerShadowAnimation());
    }

    private void playBroomAnimation() {
        HSprite broom = (HSprite) getChildByTag(GameSceneTags.BROOM_TAG);
        broom.setRotationCenter(GameSceneLayout.BROOM_ROTATION_CENTER.x, GameSceneLayout.BROOM_ROTATION_CENTER.y);
        broom.registerEntityModifier(GameSceneAnimation.getBroomAnimation());
    }

    private void playPotHeaterAnimation() {
        HSprite pot = (HSprite) getChildByTag(GameSceneTags.POT_HEATER_TAG);
        pot.registerEntityModifier(GameSceneAnimation.getPotHeaterAnimation(pot));
    }

    /**
     * Attaches the decorations in this order. Each call passes its tag, z-index, layout factor and
     * the main object's body to attachGameSceneElement.
     */
    @Override
    protected void attachAdditionalSceneElements() {
        attachFrontItem();
        attachPoker();
        attachBroom();
        attachSamovar();
        attachPotHeater();
    }

    /**
     * Takes the world's shared dialog and clears its earlier parameters with resetParams. It then
     * fills the dialog with this recipe's data at the given position and attaches it hidden;
     * kolobokTouch shows it right after.
     */
    private void attachRecipeDialog(RecipeDrawable recipeDrawable,
                                    PointF position) {
        recipeDialog = worldDrawable.getRecipeDialog();
        recipeDialog.resetParams();

        RecipeData recipeData = recipeDrawable.getRecipeData();
        recipeDialog.build(this, recipeData, position);

        attachChild(recipeDialog.get());
        recipeDialog.setVisible(false);
    }


    private void attachSamovar(){
        // The samovar, pot and front item look up their texture by name in WorldGraphicStorage, so
        // they can differ per world. The poker and broom use fixed resource ids.
        Integer textureId = WorldGraphicStorage.getTextureId("heater_left_item");
        attachGameSceneElement(textureId, GameSceneTags.SAMOVAR_TAG, GameSceneZIndexes.SAMOVAR_Z_INDEX,
                GameSceneLayout.SAMOVAR_POINT_FACTOR, mainGameObject.getBody());
    }

    private void attachFrontItem() {
        Integer textureId = WorldGraphicStorage.getTextureId("woods");
        attachGameSceneElement(textureId, GameSceneTags.FIRE_WOOD_TAG, GameSceneZIndexes.FIRE_WOOD_Z_INDEX,
                GameSceneLayout.FIRE_WOOD_POINT_FACTOR, mainGameObject.getBody());
    }

    private void attachPoker() {
        attachGameSceneElement(R.string.BACK_POKER, GameSceneTags.POKER_TAG, GameSceneZIndexes.POKER_Z_INDEX,
                GameSceneLayout.POKER_POINT_FACTOR, mainGameObject.getBody());

        attachGameSceneElement(R.string.BACK_POKER_SHADOW, GameSceneTags.POKER_SHADOW_TAG, GameSceneZIndexes.POKER_SHADOW_Z_INDEX,
                GameSceneLayout.POKER_SHADOW_POINT_FACTOR, mainGameObject.getBody());
    }

    private void attachBroom() {
        attachGameSceneElement(R.string.BACK_BROOM, GameSceneTags.BROOM_TAG, GameSceneZIndexes.BROOM_Z_INDEX,
                GameSceneLayout.BROOM_POINT_FACTOR, mainGameObject.getBody());
    }

    private void attachPotHeater() {
        Integer textureId = WorldGraphicStorage.getTextureId("heater_middle_item");
        attachGameSceneElement(textureId, GameSceneTags.POT_HEATER_TAG, GameSceneZIndexes.POT_HEATER_Z_INDEX,
                GameSceneLayout.POT_HEATER_POINT_FACTOR, mainGameObject.getBody());
    }

    /**
     * Delegates to the main game object held by worldDrawable, the same object whose interior
     * visibility the delays toggle.
     */
    @Override
    public BaseReceptacle getReceptacle() {
        return worldDrawable.getMainGameObject().getReceptacle();
    }

    @Override
    public void setHeaterInsideVisible(boolean isVisible) {
        worldDrawable.getMainGameObject().setHeaterInsideVisible(isVisible);
    }

}
