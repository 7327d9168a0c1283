/*
 * Shows a recipe as a picture sprite and a text, using the fields that RecipeData's
 * picture-and-text constructor sets.
 */
package com.zalnolix.mheater.levels.recipe;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.entity.text.Text;

public class RecipeInformation extends RecipeData {
    public RecipeInformation(int recipeCaption, RecyclableAdapter<HSprite> recipePicture, Text recipeText) {
        super(recipeCaption, recipePicture, recipeText);
    }

    public RecyclableAdapter<HSprite> getRecipePicture() { return recipePicture; }

    public Text getRecipeText() { return recipeText; }
}
