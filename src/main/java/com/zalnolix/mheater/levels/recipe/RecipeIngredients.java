/*
 * Shows a recipe as a list of ingredient sprites from RecipeData's list constructor.
 */
package com.zalnolix.mheater.levels.recipe;

import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import java.util.List;

public class RecipeIngredients  extends RecipeData {
    public RecipeIngredients(int recipeCaption, List<BaseIngredient> recipeIngredients) {
        super(recipeCaption, recipeIngredients);
    }

    public List<BaseIngredient> getRecipeIngredients() { return recipeIngredients; }

}
