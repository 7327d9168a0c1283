/*
 * Holds the definition of one recipe: the expected result class, the required ingredient classes,
 * the additional ingredient classes, a caption, and sound ids. It can also carry a picture and
 * text id pair or a study flag. load turns these classes into sprites through RecipeDrawable.
 * Which constructor is used decides whether the recipe later shows as information or as an
 * ingredient list.
 */
package com.zalnolix.mheater.levels.recipe;

import com.zalnolix.mheater.graphics.SpriteFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Recipe {
    private boolean isStudyRecipe = false;
    private Class result;
    private final Class[] recipeIngredients;
    /**
     * pictureId and textId are Integer so that null can mean absent; RecipeDrawable checks both
     * for null.
     */
    private Integer pictureId;
    private Integer textId;
    private final Class[] additionalIngredients;
    private Integer recipeCaption;
    private Integer recipeSoundId = 0;
    private Integer victorySoundId = 0;

    /**
     * Leaves pictureId and textId null, so RecipeDrawable shows this recipe as an ingredient list.
     */
    public Recipe(Class result, Class[] recipeIngredients, Class[] additionalIngredients, int recipeCaption, int recipeSoundResId, int victorySoundResId) {
        this.result = result;
        this.recipeIngredients = recipeIngredients;
        this.additionalIngredients = additionalIngredients;
        this.recipeCaption = recipeCaption;
        this.recipeSoundId = recipeSoundResId;
        this.victorySoundId = victorySoundResId;
    }

    /**
     * Sets both pictureId and textId, so RecipeDrawable shows this recipe as a picture with text.
     */
    public Recipe(Class result, Class[] recipeIngredients, Class[] additionalIngredients, int recipeCaption, int pictureId, int textId, int recipeSoundResId, int victorySoundResId) {
        this.result = result;
        this.recipeIngredients = recipeIngredients;
        this.additionalIngredients = additionalIngredients;
        this.recipeCaption = recipeCaption;
        this.pictureId = pictureId;
        this.textId = textId;
        this.recipeSoundId = recipeSoundResId;
        this.victorySoundId = victorySoundResId;
    }

    /**
     * Sets the study flag and no picture or text, so the recipe is still shown as an ingredient
     * list.
     */
    public Recipe(Class result, Class[] recipeIngredients, Class[] additionalIngredients, int recipeCaption, boolean studyRecipe, int recipeSoundResId, int victorySoundResId) {
        this.result = result;
        this.recipeIngredients = recipeIngredients;
        this.additionalIngredients = additionalIngredients;
        this.recipeCaption = recipeCaption;
        this.isStudyRecipe = studyRecipe;
        this.recipeSoundId = recipeSoundResId;
        this.victorySoundId = victorySoundResId;
    }

    public RecipeDrawable load(SpriteFactory spriteFactory) {
        return new RecipeDrawable(spriteFactory, getRecipeIngredients(), additionalIngredients, recipeCaption, pictureId, textId);
    }

    /**
     * Copies the ingredients into a new array in the same order, so changes to the returned array
     * do not reach this recipe.
     */
    public Class[] getRecipeIngredients() {
        List<Class> recipeIngredients = new ArrayList<Class>();
        Collections.addAll(recipeIngredients, this.recipeIngredients);

        Class[] recipeIngredientsClasses = new Class[recipeIngredients.size()];
        recipeIngredients.toArray(recipeIngredientsClasses);
        return recipeIngredientsClasses;
    }

    public Class getCorrectResult() {
        return result;
    }

    /**
     * Counts only the required ingredients, not the additional ones; WorldDrawable passes this
     * count to the Heater.
     */
    public int getCountOfIngredientsInRecipe() {
        return recipeIngredients.length;
    }

    public Integer getVictorySoundId() {
        return victorySoundId;
    }

    public int getRecipeSoundId() {
        return recipeSoundId;
    }

    public boolean isStudyRecipe() {
        return isStudyRecipe;
    }
}
