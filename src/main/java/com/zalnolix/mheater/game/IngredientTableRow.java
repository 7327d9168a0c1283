package com.zalnolix.mheater.game;

import java.util.HashSet;
import java.util.Set;

/**
 * One row of the result table: a set of ingredients and the result they give.
 */
class IngredientTableRow {

	/**
	 * Order and duplicates of the constructor's ingredients are dropped, so a row is matched as an
	 * unordered set.
	 */
	private Set<Class> ingredients = new HashSet<Class>();
	private Class result;

	public IngredientTableRow(Class result, Class... ingredients) {
		super();
		this.result = result;
		for (Class ingredient : ingredients) {
			this.ingredients.add(ingredient);
		}
	}

	public Class getResult() {
		return result;
	}

	public Set<Class> getIngredients() {
		return ingredients;
	}

}
