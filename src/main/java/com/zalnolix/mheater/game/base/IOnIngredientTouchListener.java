/*
 * Callbacks for touch down, touch up and touch move on an ingredient, each given the touched
 * ingredient.
 */
package com.zalnolix.mheater.game.base;

import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public interface IOnIngredientTouchListener {
	void onTouchDown(BaseIngredient baseIngredient);
	void onTouchUp(BaseIngredient baseIngredient);
	void onTouchMove(BaseIngredient baseIngredient);
}
