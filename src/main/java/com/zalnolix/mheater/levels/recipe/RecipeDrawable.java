/*
 * Builds the sprites for one recipe from its classes. It creates each ingredient, splits the
 * results between the suseky list and the dialog list according to each ingredient's flags, and
 * shuffles the suseky list. It then picks RecipeInformation when both a picture and a text id are
 * given, and RecipeIngredients otherwise.
 */
package com.zalnolix.mheater.levels.recipe;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.text.Text;

public class RecipeDrawable {
    /**
     * Holds both required and additional ingredients whose showInSuseky is true, in shuffled
     * order.
     */
    List<BaseIngredient> ingredientsInSuseky = new ArrayList<BaseIngredient>();

    RecipeData recipeData;

    public RecipeDrawable(SpriteFactory spriteFactory, Class[] recipeIngredients, Class[] additionalIngredients, Integer recipeCaption, Integer pictureId, Integer textId) {
        List<BaseIngredient> dialogIngredients = new ArrayList<BaseIngredient>();
        // A required ingredient can go to the dialog, to the suseky list, or to both.
        for (Class ingredient : recipeIngredients) {
            BaseIngredient newIngredient = spriteFactory.createIngredient(ingredient);
            if (newIngredient.showInRecipe()) {
                // The dialog gets a clone, so when both flags are true the dialog and the suseky
                // list hold separate instances.
                dialogIngredients.add(newIngredient.clone());
            }
            if (newIngredient.showInSuseky()) {
                ingredientsInSuseky.add(newIngredient);
            }
        }
        // Additional ingredients never go to the dialog list.
        for (Class ingredient : additionalIngredients) {
            BaseIngredient newIngredient = spriteFactory.createIngredient(ingredient);
            if (newIngredient.showInSuseky()) {
                ingredientsInSuseky.add(newIngredient);
            }
        }
        // Shuffles on every construction, so the suseky order can change each time a recipe is
        // loaded.
        Collections.shuffle(ingredientsInSuseky);

        // recipes with a picture and a text are shown as information, others as an ingredient list
        if (pictureId != null && textId != null) {
            RecyclableAdapter<HSprite> recipePicture = spriteFactory.createSprite(pictureId);
            Text recipeText = spriteFactory.createText(SpriteFactory.RECIPE_FONT, textId);
            recipeData = new RecipeInformation(recipeCaption, recipePicture, recipeText);
        } else {
            recipeData = new RecipeIngredients(recipeCaption, dialogIngredients);
        }
    }

    public List<BaseIngredient> getIngredientsInSuseky() {
        return ingredientsInSuseky;
    }

    public RecipeData getRecipeData() {
        return recipeData;
    }
}
