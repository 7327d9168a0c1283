/*
 * Describes one level as an ordered list of recipes with a cursor for the current one, plus two
 * result ids and a level type. Callers move through the recipes with gotoNextRecipe, which stops
 * at the last one, and rewind with resetRecipes; World.gotoNextLevel calls resetRecipes on the
 * level it leaves. The type decides whether WorldDrawable builds a Fir or a Heater.
 */
package com.zalnolix.mheater.levels;

import android.util.Log;

import com.zalnolix.mheater.levels.recipe.Recipe;

public class Level {
    private final int emptyResultId;
    private final int readyResultId;
    private Type type;

    public enum Type {
        COMMON,
        FIR_MINI_GAME
    }

    /**
     * Uses the COMMON type.
     */
    public Level(int emptyResultId, int readyResultId, Recipe... recipe) {
        this(Type.COMMON, emptyResultId, readyResultId, recipe);
    }

    public Level(Type type, int emptyResultId, int readyResultId, Recipe... recipes) {
        this.type = type;
        this.emptyResultId = emptyResultId;
        this.readyResultId = readyResultId;
        this.recipes = recipes;
        this.currentRecipe = 0;
    }

    private final Recipe[] recipes;

    private int currentRecipe;

    /**
     * Returns the recipe at the cursor, so the level needs at least one recipe or this throws.
     */
    public Recipe getRecipe() {
        return recipes[currentRecipe];
    }

    /**
     * The index is not checked, so an index out of range throws.
     */
    public Recipe getRecipe(int index) {
        return recipes[index];
    }

    /**
     * Compares the cursor with the last index; with three recipes it is true only when the cursor
     * is 2.
     */
    public boolean isLastRecipe() {
        Log.d("@devtag", String.format("current recipe index = %d, recipes count = %d", currentRecipe, recipes.length - 1));
        return currentRecipe == recipes.length - 1;
    }

    public void resetRecipes() {
        currentRecipe = 0;
    }

    public int getIndexOfCurrentRecipe() {
        return currentRecipe;
    }

    /**
     * Does nothing on the last recipe, which keeps the cursor inside the array.
     */
    public void gotoNextRecipe() {
        if (!isLastRecipe()) {
            Log.d("@devtag", "gotoNextRecipe");
            currentRecipe++;
        }
    }

    public int getEmptyResultId() {
        return emptyResultId;
    }

    public int getReadyResultId() {
        return readyResultId;
    }

    public boolean isStudyRecipe() {
        return recipes[currentRecipe].isStudyRecipe();
    }

    public Type getType() {
        return type;
    }
}
