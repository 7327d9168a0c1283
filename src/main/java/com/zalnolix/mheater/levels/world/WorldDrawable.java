/*
 * Creates and holds the sprites and objects for a game scene: background, main object, suseky,
 * recipe dialog, kolobok and kitty. The constructor builds them in a fixed order because later
 * objects are placed relative to earlier ones. unload recycles every adapter registered through
 * markToRecycleWhenUnload.
 */
package com.zalnolix.mheater.levels.world;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.Fir;
import com.zalnolix.mheater.graphics.objects.Heater;
import com.zalnolix.mheater.graphics.objects.Kolobok;
import com.zalnolix.mheater.graphics.objects.MainGameObject;
import com.zalnolix.mheater.graphics.objects.Suseky;
import com.zalnolix.mheater.graphics.objects.dialogs.RecipeDialog;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.graphics.screens.base.Unloadable;
import com.zalnolix.mheater.graphics.screens.layout.GameSceneLayout;
import com.zalnolix.mheater.levels.Level;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.ArrayList;

public class WorldDrawable implements Unloadable {

    private final RecyclableAdapter<HSprite> gameBackground;
    private final Suseky suseky;
    private final RecipeDialog recipeDialog;
    private final RecyclableAdapter<HAnimatedSprite> kitty;
    private final Kolobok kolobok;
    private MainGameObject mainGameObject;
    /**
     * Filled only through markToRecycleWhenUnload or by subclasses, since the field is protected.
     */
    protected ArrayList<RecyclableAdapter> itemsToRecycle = new ArrayList<RecyclableAdapter>();

    /**
     * Order matters: the background must exist before the main object and suseky are placed
     * against it, and suseky must exist before the kitty is positioned from it.
     */
    public WorldDrawable(SpriteFactory spriteFactory, Level.Type levelType) {
        gameBackground = createGameBackground(spriteFactory);
        mainGameObject = createMainGameObject(spriteFactory, levelType);
        suseky = Suseky.create(spriteFactory, gameBackground);
        recipeDialog = RecipeDialog.create(spriteFactory);
        kolobok = new Kolobok(spriteFactory);
        kitty = createKitty(spriteFactory);
    }

    /**
     * levelType chooses Fir or Heater, but the ingredient count comes from the current recipe of
     * the current level in LevelStorage's current world. Sizing the Heater therefore depends on
     * that global state.
     */
    private MainGameObject createMainGameObject(SpriteFactory spriteFactory, Level.Type levelType) {
        int ingCount = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe().getCountOfIngredientsInRecipe();
        // Example: with background x 640, width 1280 and an offset factor of 0.25, the heater x is
        // 640 + 320 = 960. The heater y is half the background height.
        float positionX = gameBackground.get().getX() + gameBackground.get().getWidth() * GameSceneLayout.HEATER_OFFSET_FACTOR;
        float positionY = gameBackground.get().getHeight() * 0.5f;
        PointF heaterPosition = new PointF(positionX, positionY);
        MainGameObject mainGameObject;
        if (levelType == Level.Type.FIR_MINI_GAME) {
            mainGameObject = new Fir(spriteFactory, heaterPosition);
        } else {
            mainGameObject = new Heater(spriteFactory, ingCount, heaterPosition);
        }
        return mainGameObject;
    }

    private RecyclableAdapter<HAnimatedSprite> createKitty(SpriteFactory spriteFactory) {
        RecyclableAdapter<HAnimatedSprite> kitty = spriteFactory.createAnimatedSprite(R.string.KITTY);
        // Example: suseky at x 400 with width 200 gives kitty x 350. Suseky at y 100 with height
        // 80 gives (100 + 40) × 1.03 = 144.2.
        kitty.setPosition(suseky.getX() - suseky.getWidth() / 4.0f, (suseky.getY() + suseky.getHeight() / 2.0f) * 1.03f);
        kitty.setZIndex(GameSceneZIndexes.KITTY_Z_INDEX);
        kitty.get().animate(100);
        kitty.setTag(Events.KITTY);
        return kitty;
    }

    private RecyclableAdapter<HSprite> createGameBackground(SpriteFactory spriteFactory) {
        Integer gameBackgroundTextureId = WorldGraphicStorage.getTextureId("background");
        RecyclableAdapter<HSprite> gameBackground = spriteFactory.createSprite(gameBackgroundTextureId);
        gameBackground.setZIndex(GameSceneZIndexes.BACKGROUND_Z_INDEX);
        // Scales the background so its height matches the screen. Example: screen 720 over texture
        // 1024 gives 0.703125.
        float scaleFactor = Properties.getScreenHeight() / gameBackground.getHeight();
        gameBackground.setScale(scaleFactor);

        // On wide screens x is half of getWidth. Otherwise half of getWidth is also multiplied by
        // scaleX.
        if (Properties.isWideScreen()){
            gameBackground.get().setX(gameBackground.getWidth() * 0.5f);
        } else {
            gameBackground.get().setX(gameBackground.getWidth() * 0.5f * gameBackground.getScaleX());
        }

        gameBackground.get().setY(Properties.getTextureHeight() * 0.5f);
        return gameBackground;
    }


    public RecyclableAdapter<HSprite> getGameBackground() {
        return gameBackground;
    }

    public MainGameObject getMainGameObject() {
        return mainGameObject;
    }

    public HSprite getMainGameObjectBody() {
        return mainGameObject.getBody();
    }

    public RecyclableAdapter<HAnimatedSprite> getKitty() {
        return kitty;
    }

    public Kolobok getKolobok() {
        return kolobok;
    }

    public Suseky getSuseky() {
        return suseky;
    }

    public RecipeDialog getRecipeDialog() {
        return recipeDialog;
    }

    @Override
    public void unload() {
        // Clears the list after recycling, so calling unload again does not recycle the same items
        // twice.
        for (RecyclableAdapter sprite : itemsToRecycle) {
            sprite.recycle();
        }

        itemsToRecycle.clear();
    }

    @Override
    public void markToRecycleWhenUnload(RecyclableAdapter item) {
        itemsToRecycle.add(item);
    }
}
