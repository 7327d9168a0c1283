package com.zalnolix.mheater.game;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Game ingredients holder and mixer for result.
 */
public class IngredientMixer {

    /**
     * A set: adding the same ingredient class twice keeps one entry, so recipes match on distinct
     * classes only.
     */
    private Set<Class> ingredients = new HashSet<Class>();

    public IngredientMixer() {
        Log.d(getClass().getName(), String.format("ingredients list cleared. count of ingredients was: %d", ingredients.size()));
        ingredients.clear();
    }

    /**
     * Just adds ingredient to mixer
     * 
     * @param theClass ingredient class
     */
    public void add(Class theClass) {
        ingredients.add(theClass);

        Log.d(getClass().getName(), String.format("ingredient added: %s. count of ingredients = %d", theClass.toString(), ingredients.size()));
    }

    /**
     * Takes up ingredients from mixer, parses them and return result.
     * 
     * @return result as a Class, or null if the mixer is empty
     */
    public Class getResult() {
		Class result = null;
		
	    // Empty mixer gives null rather than a table result, so callers must check before using
	    // it.
	    if (!ingredients.isEmpty()) {
	        result = ResultTable.getResult(ingredients);
	        
	        // Despite the log text, the set is not cleared here; reset does that.
	        Log.d(getClass().getName(), String.format("result mixed. list cleared. result is: %s", result.toString()));
	    } else {
	        Log.e(getClass().getName(), "trying call to avoided result!!!");
	    }
	    
	    return result;
    }

    /**
     * Clears mixer content.
     */
    public void reset() {
        ingredients.clear();
    }

    /**
     * Indicates when mixer is empty.
     * 
     * @return true if no ingredients in mixer <br/>
     *         false if ingredients are present.
     */
    public boolean isEmpty() {
        return ingredients.isEmpty();
    }
 
    /**
     * Removes ingredient from mixer.
     * 
     * @param ingredient
     */
    public void remove(Class ingredient) {
    	ingredients.remove(ingredient);
	}
    
    public Set<Class> getIngredients() {
    	return ingredients != null ? ingredients : new HashSet<Class>();
    }
}
