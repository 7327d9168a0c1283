/*
 * Runs a round of the recipe game. play or teach resets the mixer and starts a game play, and the
 * player's ingredients collect in the IngredientMixer. checkRecipe then compares the mixed result
 * with the current recipe, sets state to NEXT_RECIPE or REPLAY_RECIPE, and shows a win or lose
 * scene with sound. gotoNextGameState later moves on to the next recipe or level and records
 * progress in Statistics. The world, level and recipe are read from LevelStorage on every call,
 * and setGraphics must run before play, since it creates the game plays.
 */
package com.zalnolix.mheater.game;

import android.content.res.Configuration;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.FlurryHelper;
import com.zalnolix.mheater.Statistics;
import com.zalnolix.mheater.audio.Sounds;
import com.zalnolix.mheater.audio.VictorySoundsStorage;
import com.zalnolix.mheater.billing.PurchaseStorage;
import com.zalnolix.mheater.game.gameplay.BaseGamePlay;
import com.zalnolix.mheater.game.gameplay.FirMiniGamePlay;
import com.zalnolix.mheater.game.gameplay.HeaterGamePlay;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.levels.Level;
import com.zalnolix.mheater.levels.LevelStorage;
import com.zalnolix.mheater.levels.recipe.Recipe;
import com.zalnolix.mheater.levels.world.World;

import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game logic related stuff.
 */
public class Game {
    /**
     * In gotoNextRecipe, the level at index 0 of a world advances without the intermediate result
     * dialog.
     */
    private static final int FIRST_LEVEL = 0;

    /**
     * Idle delay in milliseconds (5000) before the kolobok jumping animation plays.
     */
    public static final int WAIT_TIME = 5 * 1000;

    /**
     * Events keeps a back-reference to this game; setSounds and setGraphics also hand their
     * objects to it.
     */
    private Events events = new Events(this);
    private IngredientMixer ingredientMixer = new IngredientMixer();

    private Sounds sounds;
    private Graphics graphics;

    /**
     * Null until play, teach or setState runs; hasNextRecipe and gotoNextGameState both branch on
     * it.
     */
    private GameState state;

    /**
     * Null until setHeaterGamePlay or setFirGamePlay is called, and play dereferences it; teach
     * selects the heater game play itself.
     */
    private BaseGamePlay currentGamePlay;
    private BaseGamePlay heaterGamePlay;
    private BaseGamePlay firMiniGamePlay;

    /**
     * Null means no idle timer is pending; every access goes through synchronized methods.
     */
    private Timer waitUserEventTimer;

    public void start() {
        graphics.showSplashScreen(events);
        graphics.updateSettingsItems(Statistics.getInstance().getLocale());
    }

    /**
     * Starts a new round: cleans up the mixer, starts the current game play
     * and plays the recipe text.
     */
    protected void play() {
        state = GameState.GAME;
        ingredientMixer.reset();
        currentGamePlay.play();
        playRecipeVoicedText();
    }

    protected void teach() {
        state = GameState.STUDY;
        World currentWorld = LevelStorage.getCurrentWorld();
        Level currentLevel = currentWorld.getCurrentLevel();
        currentLevel.resetRecipes();
        setHeaterGamePlay();
        graphics.showStudyGameScene(events);
        playRecipeVoicedText();
    }

    /**
     * An abstract correct result accepts any direct subclass: if Y extends X and X is abstract, Y
     * passes, but Z extends Y extends X fails, because only one getSuperclass step is taken.
     */
    private boolean isResultCorrect(Recipe recipe, Class result) {
        Class correctResult = recipe.getCorrectResult();

        if (Modifier.isAbstract(correctResult.getModifiers())) {
            return result.getSuperclass().equals(correctResult);
        } else {
            return result.equals(correctResult);
        }
    }

    /**
     * Recipe voice-over exists only for the "ru" locale, matched as an exact string.
     */
    public void playRecipeVoicedText() {
        if (isRussianLocale()) {
            Recipe currentRecipe = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe();
            sounds.getRecipeSounds().playRecipeSound(currentRecipe.getRecipeSoundId());
        }
    }

    public boolean isRussianLocale() {
        return Statistics.getInstance().getLocale().equals("ru");
    }

    public void checkRecipe() {
        state = GameState.RESULT;
        // Touches stay ignored until gotoNextGameState turns them back on.
        graphics.getGameScene().setIgnoreTouches(true);

        // Captured before gotoNextRecipe below can move the level on, so statistics and analytics
        // use the level that was just played.
        int levelNumber = LevelStorage.getCurrentWorld().getIndexOfCurrentLevel();
        Recipe recipe = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe();
        Class result = ingredientMixer.getResult();
        Level currentLevel = LevelStorage.getCurrentWorld().getCurrentLevel();

        if (isResultCorrect(recipe, result)) {
            BaseIngredient customResult = null;
            state = GameState.NEXT_RECIPE;

            // For an abstract target, the concrete ingredient the player made is created and its
            // texture path is saved as this level's special ingredient.
            if (Modifier.isAbstract(recipe.getCorrectResult().getModifiers())) {
                customResult = graphics.createIngredient(result);
                Statistics.getInstance().setSpecialIngredient(LevelStorage.getIndexOfCurrentWorld(), levelNumber, customResult.getTexturePath());
            }

            // The last recipe or a study recipe ends with the win scene, and the advance waits for
            // gotoNextGameState; analytics count only non-study wins.
            if (currentLevel.isLastRecipe() || currentLevel.isStudyRecipe()) {
                graphics.showLevelWinScene(events, result);

                if (!currentLevel.isStudyRecipe()) {
                    FlurryHelper.onLevelWin(levelNumber);
                }
            } else {
                // Mid-level wins advance right away; if play() runs there, state becomes GAME and
                // a later gotoNextGameState does not advance a second time.
                gotoNextRecipe(currentLevel);
            }

            if (isRussianLocale() && Statistics.getInstance().getRecipeSoundEnabled()) {
                // The recipe just won; gotoNextRecipe above may already have moved the level on.
                Integer victorySoundId = recipe.getVictorySoundId();

                // A victory sound id of 0 falls back to the sound looked up from the custom
                // result's texture.
                if (victorySoundId.intValue() == 0 && customResult != null) {
                    victorySoundId = VictorySoundsStorage.getSoundIdByTextureId(customResult.getTextureId());
                }

                sounds.getRecipeSounds().playRecipeSound(victorySoundId);
            } else {
                sounds.playWinSound();
            }
        } else {
            // With REPLAY_RECIPE, gotoNextGameState leaves the recipe unchanged, so the player
            // retries it.
            state = GameState.REPLAY_RECIPE;
            graphics.showLevelLoseScene(events, result);

            if (isRussianLocale() && Statistics.getInstance().getRecipeSoundEnabled()) {
                sounds.getRecipeSounds().playLoseSound();
            } else {
                sounds.playLoseSound();
            }

            FlurryHelper.onLevelLose(levelNumber);
        }

        // The mixer is cleared after every check, win or lose.
        ingredientMixer.reset();
    }

    public boolean isRecipeReady() {
        Recipe recipe = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe();

        // Ready when the receptacle holds as many ingredients as the recipe needs and the mixer is
        // not empty.
        return recipe.getCountOfIngredientsInRecipe() ==
                graphics.getReceptacle().getNumberOfIngredients() &&
                !ingredientMixer.isEmpty();
    }

    public void gotoNextGameState() {
        graphics.getGameScene().setIgnoreTouches(false);
        sounds.getRecipeSounds().removeCurrentRecipeSound();

        // Only NEXT_RECIPE advances; in any other state this call just re-enables touches and
        // drops the current recipe sound.
        if (state == GameState.NEXT_RECIPE) {
            Level currentLevel = LevelStorage.getCurrentWorld().getCurrentLevel();

            if (currentLevel.isLastRecipe()) {
                gotoNextLevel(currentLevel);
            } else {
                gotoNextRecipe(currentLevel);
            }
        }
    }

    private void gotoNextRecipe(final Level currentLevel) {
        // Read before advancing, so it describes the recipe just finished.
        boolean isStudyRecipe = LevelStorage.getCurrentWorld().getCurrentLevel().isStudyRecipe();
        boolean isFirstLevel = LevelStorage.getCurrentWorld().getIndexOfCurrentLevel() == FIRST_LEVEL;

        // Study recipes and the first level advance directly; other levels show the intermediate
        // result first.
        if (isStudyRecipe || isFirstLevel) {
            currentLevel.gotoNextRecipe();

            // after a study recipe, play on only if the first level of the first world was passed before
            if (!isStudyRecipe || Statistics.getInstance().isLevelPassed(0, 0)) {
                play();
                getGraphics().showRecipeDialog();
            }
        } else {
            showIntermediateDialog(currentLevel);
        }
    }

    private void showIntermediateDialog(final Level currentLevel) {
        // Runs after the fade-in; the recipe advances only here, so the result shown below is the
        // one just completed.
        Runnable whenFadeIn = new Runnable() {
            @Override
            public void run() {
                currentLevel.gotoNextRecipe();
                play();
            }
        };

        Class correctResult = currentLevel.getRecipe().getCorrectResult();
        graphics.showIntermediateResult(whenFadeIn, graphics.createIngredient(correctResult));
    }

    public void skipEducationalRecipe() {
        Level currentLevel = LevelStorage.getCurrentWorld().getCurrentLevel();
        gotoNextRecipe(currentLevel);
    }

    private void gotoNextLevel(Level currentLevel) {
        World currentWorld = LevelStorage.getCurrentWorld();

        // Marks the level passed using its index before any advance, then resets its recipes for a
        // replay.
        Statistics.getInstance().setLevelPassed(
                LevelStorage.getIndexOfCurrentWorld(),
                currentWorld.getIndexOfCurrentLevel(),
                true);
        currentLevel.resetRecipes();
        // On the last level the world is marked passed and the current level stays; otherwise the
        // next level becomes current and is enabled.
        if (currentWorld.isLastLevel()) {
            Statistics.getInstance().setWorldPassed(LevelStorage.getIndexOfCurrentWorld());
        } else {
            currentWorld.gotoNextLevel();
            Statistics.getInstance().setLevelEnabled(
                    LevelStorage.getIndexOfCurrentWorld(),
                    currentWorld.getIndexOfCurrentLevel(),
                    true);
        }
    }

    public void setSounds(Sounds sounds) {
        this.sounds = sounds;
        events.setSounds(sounds);
    }

    public void setGraphics(Graphics graphics) {
        this.graphics = graphics;
        events.setGraphics(graphics);

        // Game plays are recreated on every setGraphics call, so each one sees the current
        // graphics.
        initGamePlays();
    }

    //should be called after graphics is set
    private void initGamePlays() {
        heaterGamePlay = new HeaterGamePlay(this);
        firMiniGamePlay = new FirMiniGamePlay(this);
    }

    public Events getEvents() {
        return events;
    }

    public Sounds getSounds() {
        return sounds;
    }

    public IngredientMixer getIngredientMixer() {
        return ingredientMixer;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public boolean hasNextRecipe() {
        // True only while a round is in progress.
        return state == GameState.GAME;
    }

    public void showPauseScene(Events events) {
        graphics.showPauseScene(events);
        // Pausing stops the idle animation timer.
        cancelWaitUserTimer();
    }

    public void showGameScene(Events events) {
        graphics.showCommonGameScene(events);
    }

    public void hidePauseMenu() {
        graphics.hidePauseMenu();
    }

    public synchronized void startWaitUserEventTimer() {
        // No-op while a timer is pending, so repeated calls never stack timers.
        if (waitUserEventTimer == null) {
            waitUserEventTimer = new Timer();
            waitUserEventTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread; after the animation, resetWaitUserEventTimer
                    // replaces the spent Timer, so the jump repeats every five seconds until
                    // cancelWaitUserTimer.
                    graphics.playKolobokJumping();

                    resetWaitUserEventTimer();
                }
            }, WAIT_TIME);
        }
    }

    public synchronized void resetWaitUserEventTimer() {
        cancelWaitUserTimer();
        startWaitUserEventTimer();
    }

    public synchronized void cancelWaitUserTimer() {
        if (waitUserEventTimer != null) {
            waitUserEventTimer.cancel();
            // Nulling lets startWaitUserEventTimer create a fresh Timer, because a cancelled Timer
            // cannot schedule again.
            waitUserEventTimer = null;
        }
    }

    /**
     * Checks whether the ingredient's base class is still missing from the mixer: with recipe {A,
     * B} and mixer {A}, the remaining list is {B}, so an ingredient of class B2 extends B returns
     * true.
     */
    public boolean recipeContainsIngredient(BaseIngredient ingredient) {
        Class ingredientClass = extractBaseClass(ingredient.getClass());
        Recipe currentRecipe = LevelStorage.getCurrentWorld().getCurrentLevel().getRecipe();

        List<Class> recipeIngredients = initializeIngredients(Arrays.asList(
                currentRecipe.getRecipeIngredients()));
        List<Class> mixerIngredients = initializeIngredients(ingredientMixer.getIngredients());

        return listSubstract(recipeIngredients, mixerIngredients).contains(ingredientClass);
    }

    /**
     * Keeps the order and duplicates of from, and drops every element that also appears in
     * substaction.
     */
    private List<Class> listSubstract(List<Class> from, List<Class> substaction) {
        List<Class> result = new LinkedList<Class>();

        for (Class klass : from) {
            if (!substaction.contains(klass)) {
                result.add(klass);
            }
        }

        return result;
    }

    private List<Class> initializeIngredients(Collection<Class> ingredients) {
        List<Class> recipeIngredients = new LinkedList<Class>();

        recipeIngredients.addAll(ingredients);
        extractBaseClasses(recipeIngredients);

        return recipeIngredients;
    }

    private void extractBaseClasses(List<Class> classes) {
        // Replaces each element in place with its base class.
        for (int i = 0; i < classes.size(); i++) {
            classes.set(i, extractBaseClass(classes.get(i)));
        }
    }

    private Class extractBaseClass(Class ingredientClass) {
        // Climbs until the class is BaseIngredient or a direct subclass of it: C extends B extends
        // BaseIngredient gives B.
        while (ingredientClass != BaseIngredient.class &&
                ingredientClass.getSuperclass() != BaseIngredient.class) {
            ingredientClass = ingredientClass.getSuperclass();
        }

        return ingredientClass;
    }

    public BaseGamePlay getCurrentGamePlay() {
        return currentGamePlay;
    }

    public void startGame() {
        World currentWorld = LevelStorage.getCurrentWorld();
        Level currentLevel = currentWorld.getCurrentLevel();
        // Resetting recipes restarts the level from its first recipe before the round begins.
        currentLevel.resetRecipes();

        play();
        getGraphics().showRecipeDialog();
    }

    public void checkIngredientByKolobok(BaseIngredient ingredient) {
        // The game play is told only when the ingredient is still needed by the recipe.
        if (recipeContainsIngredient(ingredient)) {
            currentGamePlay.checkIngredientByKolobok();
        }
    }

    public void setState(GameState state) {
        this.state = state;
    }

    public void processPurchaseSuccess(String purchaseId, String scene) {
        // Records the purchase with its scene, then unlocks through the non-social path.
        PurchaseStorage.onPurchaseCompleted(purchaseId, scene);
        processPurchaseSuccess(purchaseId, false);
    }

    public void processPurchaseSuccess(String purchaseId, boolean isFromSocialNetwork) {
        // A null id or an id matching no world (-1) is ignored.
        if (purchaseId == null) return;

        int worldNumber = LevelStorage.getWorldIndexById(purchaseId);
        if (worldNumber == -1) return;

        // Unlocks the world and its first level, then returns to level selection.
        Statistics.getInstance().setWorldPurchased(worldNumber, true);
        Statistics.getInstance().setWorldEnabled(worldNumber, true);
        Statistics.getInstance().setLevelEnabled(worldNumber, 0, true);

        if (isFromSocialNetwork) {
            Statistics.getInstance().setVkPosted(worldNumber);
        }

        graphics.showLevelChooseScene(events);
    }

    public boolean isPassed() {
        // True only when every world is passed; with zero worlds it returns true.
        for (int i = 0; i < LevelStorage.getWorldsCount(); i++) {
            if (Statistics.getInstance().isWorldPassed(i) == false) {
                return false;
            }
        }

        return true;
    }

    public boolean hasUserProgress() {
        boolean hasProgress = false;

        for (int i = 0; i < LevelStorage.getWorldsCount(); i++) {
            // Progress means the first level of some world has been passed.
            if (Statistics.getInstance().isLevelPassed(i, 0)) {
                hasProgress = true;
                break;
            }
        }

        return hasProgress;
    }

    public void setHeaterGamePlay() {
        currentGamePlay = heaterGamePlay;
    }

    public void setFirGamePlay() {
        currentGamePlay = firMiniGamePlay;
    }

    public void changeLocale() {
        // Applies the locale stored in Statistics both as the JVM default and to the app
        // resources.
        Locale locale = new Locale(Statistics.getInstance().getLocale());
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        App.getRes().updateConfiguration(config, App.getRes().getDisplayMetrics());

        // Null before setGraphics, so the locale can be applied before any HUD exists.
        if (graphics != null) {
            graphics.redrawLocaleDependentHuds();
            graphics.updateSettingsItems(Statistics.getInstance().getLocale());
        }
    }
}
