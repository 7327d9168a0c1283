package com.zalnolix.mheater.graphics.screens.base;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.animation.IOnHeaterAnimationFinished;
import com.zalnolix.mheater.graphics.objects.MainGameObject;
import com.zalnolix.mheater.graphics.objects.Suseky;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.screens.layout.GameSceneLayout;
import com.zalnolix.mheater.graphics.screens.tags.GameSceneTags;
import com.zalnolix.mheater.levels.Level;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.levels.recipe.Recipe;
import com.zalnolix.mheater.levels.recipe.RecipeDrawable;
import com.zalnolix.mheater.levels.world.World;
import com.zalnolix.mheater.levels.world.WorldDrawable;
import com.zalnolix.mheater.levels.world.WorldGraphicStorage;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.adt.list.SmartList;

/**
 * Game scene base: builds the world's sprites and touch areas in the constructor, then lets
 * subclasses add their own elements through attachAdditionalSceneElements.
 */
public abstract class BaseGameScene extends BaseScene{
    protected Camera camera;
    protected IOnHeaterAnimationFinished listener;
    private SmartList<ITouchArea> gameTouchAreas;
    private RecyclableAdapter<HSprite> kolobok;
    private List<BaseIngredient> ingredientsInSuseky;
    protected RecipeDrawable recipeDrawable;
    private Suseky suseky;


    protected WorldDrawable worldDrawable;
    protected MainGameObject mainGameObject;

    public BaseGameScene(SpriteFactory spriteFactory, World world, Camera camera){
        super(spriteFactory);
        this.camera = camera;
        gameTouchAreas = new SmartList<ITouchArea>();
        this.spriteFactory = spriteFactory;
        setTag(Graphics.GAME_SCENE);

        // Order matters: mainGameObject must be set before attachGameSceneElements, and
        // ingredientsInSuseky is only filled there, so registerAllTouchAreas must come after it.
        detachChildren();
        worldDrawable = world.load(spriteFactory, world.getCurrentLevel());
        mainGameObject = worldDrawable.getMainGameObject();
        attachGameSceneElements(spriteFactory, world, camera);
        // Z indexes are set while attaching; sorting once here applies them to draw order.
        sortChildren();
        registerAllTouchAreas();
        // Binding keeps a touched area receiving move events after the finger leaves its bounds,
        // which dragging needs.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    protected void attachGameSceneElements(SpriteFactory spriteFactory, World world, Camera camera){
        // Assigned again because subclasses may call this with another camera.
        this.camera = camera;

        attachMainGameObject();

        attachKitty();

        attachSusekyBigItem();
        attachSusekySmallItem();

        Recipe recipe = world.getCurrentLevel().getRecipe();
        recipeDrawable = recipe.load(spriteFactory);

        attachSuseky(recipeDrawable);

        // Study recipes have no kolobok, so kolobok stays null and every kolobok method checks for
        // that.
        if (!world.getCurrentLevel().isStudyRecipe()) {
            // X is 10% of the camera width left of centre; with a 1000 wide camera centred at 500,
            // x is 400.
            attachKolobok(new PointF(camera.getCenterX()-camera.getWidth() * 0.1F, camera.getCenterY()));
        }
        // The background is attached last; its negative z index still draws it first after
        // sortChildren.
        attachChild(worldDrawable.getGameBackground());

        attachAdditionalSceneElements();
    }

    public void setOnTouchMainGameObjectListener(Events events){
        mainGameObject.getBody().setListener(events);
    }

    private void registerAllTouchAreas(){
        for(BaseIngredient ingredient : ingredientsInSuseky){
            registerTouchArea(ingredient);
        }
        // Null when the level is a study recipe.
        if (kolobok != null){
            registerTouchArea(kolobok.get());
        }
        registerTouchArea(mainGameObject.getBody());
    }

    private void attachSuseky(RecipeDrawable recipeDrawable){
        ingredientsInSuseky = recipeDrawable.getIngredientsInSuseky();
        suseky = worldDrawable.getSuseky();
        // The suseky comes from worldDrawable and may be reused, so its old parameters are reset
        // before adding this recipe's ingredients.
        suseky.resetParams();
        for (BaseIngredient ingredient : ingredientsInSuseky){
            suseky.add(ingredient);
        }
        suseky.build(this);
        attachChild(suseky);
    }

    private void attachKolobok(PointF point){
        kolobok = worldDrawable.getKolobok().getStaticHappyKolobok();
        RecyclableAdapter<HAnimatedSprite> correctKolobok = worldDrawable.getKolobok().getCorrectKolobok();
        // Y is scaled to 30% of the given point; a centre Y of 400 puts the kolobok at 120.
        kolobok.setPosition(point.x, point.y * GameSceneLayout.KOLOBOK_Y_FACTOR);
        // The correct animation sprite is placed on the static one so switching between them does
        // not move the kolobok.
        correctKolobok.get().setPosition(kolobok.get());
        attachChild(kolobok);
        attachChild(correctKolobok);
        sortChildren();
    }

    private void attachKitty(){
        attachChild(worldDrawable.getKitty());
        registerTouchArea(worldDrawable.getKitty().get());
    }

    public void setListeners(Events events){
        setIngredientTouchListener(events);
        setOnTouchMainGameObjectListener(events);
        setOnKolobokTouchListener(events);
        setOnHeaterAnimationFinishedListener(events);
        for (BaseIngredient ingredient : ingredientsInSuseky){
            ingredient.setMotionEndListener(events);
        }
        ((HAnimatedSprite) worldDrawable.getKitty().get()).setListener(events);
        suseky.setListener(this, events);
    }

    public void setOnKolobokTouchListener(Events events){
        if(kolobok != null)
            kolobok.get().setListener(events);
    }

    public void setIngredientTouchListener(Events events){
        for (BaseIngredient ingredient: ingredientsInSuseky){
            ingredient.setIngredientTouchListener(events);
        }
    }

    public void setOnHeaterAnimationFinishedListener(IOnHeaterAnimationFinished listener){
        this.listener = listener ;
    }

    @Override
    public void unload() {
        super.unload();
        worldDrawable.unload();
    }

    public void setIgnoreTouches(boolean ignore) {
        if (ignore){
            // Saves all current areas so they can be restored; only the kitty stays touchable.
            gameTouchAreas.addAll(getTouchAreas());
            clearTouchAreas();
            this.registerTouchArea(worldDrawable.getKitty().get());

        } else {
            // Restores only what an ignore saved, in place of the kitty it left, so a restore
            // without a prior ignore leaves the kitty's own registration alone and avoids
            // duplicates.
            if (!gameTouchAreas.isEmpty()){
                clearTouchAreas();
                mTouchAreas.addAll(gameTouchAreas);
                gameTouchAreas.clear();
            }
        }
    }

    /**
     * Attach suseky big item on the scene
     */
    private void attachSusekyBigItem(){
        if(worldDrawable.getSuseky() != null){
            Integer id = WorldGraphicStorage.getTextureId("suseky_big_item");
            attachGameSceneElement(id, GameSceneTags.SUSEKY_ITEM_TAG, GameSceneZIndexes.BOWL_Z_INDEX, GameSceneLayout.BOWL_POINT_FACTOR, worldDrawable.getSuseky().get());
        }
    }

    /**
     * Attach suseky small item on the scene
     */
    private void attachSusekySmallItem(){
        if(worldDrawable.getSuseky() != null){
            Integer id = WorldGraphicStorage.getTextureId("suseky_small_item");
            attachGameSceneElement(id, GameSceneTags.SUSEKY_ITEM_TAG, GameSceneZIndexes.POT_SUSEKY_Z_INDEX, GameSceneLayout.POT_SUSEKY_POINT_FACTOR, worldDrawable.getSuseky().get());
        }
    }

    abstract protected void attachAdditionalSceneElements();

    /**
     * Attach game scene element to the main scene
     * @param resourceID    texture id of the element
     * @param tag           tag to identify it
     * @param zIndex        z index of the element
     * @param point         factors to calculate coordinates on target entity
     * @param targetEntity  entity the element is positioned relative to
     */
    protected void attachGameSceneElement(int resourceID, int tag, int zIndex, PointF point, Entity targetEntity){
        RecyclableAdapter<HSprite> sprite = spriteFactory.createSprite(resourceID);

        sprite.get().setTag(tag);
        sprite.get().setZIndex(zIndex);

        // Uses the scaled size so factors are relative to the size as drawn; a 200 wide target at
        // scale 0.5 with x factor 0.5 gives an offset of 50.
        float targetEntityWidthCurrent = targetEntity.getWidth() * targetEntity.getScaleX();
        float targetEntityHeightCurrent = targetEntity.getHeight() * targetEntity.getScaleY();

        sprite.get().setPosition(targetEntity.getX() + point.x * targetEntityWidthCurrent,
                targetEntity.getY() + point.y * targetEntityHeightCurrent);

        attachChild(sprite);
    }

    /**
     * Attach child on the scene and mark it to recycle when unload
     * @param child entity to bind on the scene
     */
    private void attachChild(RecyclableAdapter child){
        // Each attached adapter is also queued for recycling in unload.
        attachChild(child.get());
        markToRecycleWhenUnload(child);
    }

    /**
     * Show jumping kolobok on the scene
     */
    public void playKolobokJumping(){
        if(kolobok != null)
            worldDrawable.getKolobok().jump();
    }

    /**
     * Show static happy kolobok on the scene
     */
    public void showStaticHappyKolobok(){
        if(this.getChildByTag(Events.KOLOBOK) != null){
            worldDrawable.getKolobok().showStaticHappyKolobok();
        }
    }

    /**
     * Play kolobok happy animation on the scene
     */
    public void playCorrectKolobokAnimation(){
        playCorrectKolobokAnimation(null);
    }

    /**
     * Play kolobok happy animation on the scene
     */
    public void playCorrectKolobokAnimation(Events events){
        if(this.getChildByTag(Events.CORRECT_KOLOBOK) != null)
            worldDrawable.getKolobok().playCorrectAnimation(events);
    }

    /**
     * Get the ingredient in suseky matching the correct result of the previous recipe
     */

    public BaseIngredient getLastResult() {
        // Reads the current level from LevelStorage, not from the world passed to the constructor.
        Level level = LevelStorage.getCurrentWorld().getCurrentLevel();
        // Uses the previous recipe; when the current index is 0 this asks for index -1.
        Class correctResultClass = level.getRecipe(level.getIndexOfCurrentRecipe() - 1).getCorrectResult();
        for (BaseIngredient ingredient : ingredientsInSuseky){
            if (ingredient.getClass().equals(correctResultClass)){
                return ingredient;
            }
        }
        // Null when no ingredient has exactly that class; subclasses do not match.
        return null;
    }

    /**
     * Check result of current recipe
     */
    public abstract void playCheckResultAnimation();

    /**
     * Delay action after omission
     */
    public abstract void delayActionAfterOmission();

    /**
     * Check is recipe on the scene is shown
     * @return true if shown, false otherwise
     */
    public abstract boolean isRecipeShown();

    /**
     * Hide recipe on this scene
     */
    public abstract void hideRecipeDialog();

    /**
     * Action when kolobok is touched
     */
    public abstract void kolobokTouch();

    /**
     * Attach main game object on the scene
     */
     protected void attachMainGameObject(){
        // Tag 3 identifies the main game object among the scene children.
        mainGameObject.setTag(3);
        attachChild(mainGameObject);
    }

    /**
     * Get receptacle of main game object
     */
    public BaseReceptacle getReceptacle(){
        return mainGameObject.getReceptacle();
    }

    /**
     * Set heater inside visible on screen
     * @param visible   true if need to be visible, false if not
     */
    public void setHeaterInsideVisible(boolean visible){
        mainGameObject.setHeaterInsideVisible(visible);
    }


    public Entity getMainObjectInside(){
        return mainGameObject.getInside();
    }

    public MainGameObject getMainObject(){
        return mainGameObject;
    }
}
