/*
 * Base class for the data a recipe dialog shows: a caption plus either a picture and text or a
 * list of ingredients. The constructor used decides which is set, and the other fields stay null.
 */
package com.zalnolix.mheater.levels.recipe;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import java.util.List;

import org.andengine.entity.text.Text;

public abstract class RecipeData {

    private int recipeCaption;
    protected Text recipeText;
    protected RecyclableAdapter<HSprite> recipePicture;
    protected List<BaseIngredient> recipeIngredients;

    /**
     * Used for information recipes; recipeIngredients stays null.
     */
    protected RecipeData(int recipeCaption, RecyclableAdapter<HSprite> recipePicture, Text recipeText) {
        this.recipeCaption = recipeCaption;
        this.recipePicture = recipePicture;
        this.recipeText = recipeText;
    }

    /**
     * Used for ingredient-list recipes; recipePicture and recipeText stay null.
     */
    protected RecipeData(int recipeCaption, List<BaseIngredient> recipeIngredients) {
        this.recipeCaption = recipeCaption;
        this.recipeIngredients = recipeIngredients;
    }

    public int getRecipeCaption() {
        return recipeCaption;
    }
}
