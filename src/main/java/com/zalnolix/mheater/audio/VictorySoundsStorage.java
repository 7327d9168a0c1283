/*
 * Maps each result texture string id to the string id of its voiced victory narration. The map is
 * filled once in a static block and never changed afterward. Lookup returns 0 for any id without
 * an entry, which RecipeSounds.playRecipeSound treats as nothing to play.
 */
package com.zalnolix.mheater.audio;

import com.zalnolix.mheater.R;

import java.util.HashMap;

public class VictorySoundsStorage {

	private static final HashMap<Integer,Integer> victorySounds = new HashMap<Integer,Integer>();
	
	static{
		victorySounds.put(R.string.RESULT_MILK_COCKTAIL_YELLOW,R.string.VOICED_COOKED_BANANA_COCKTAIL);
		victorySounds.put(R.string.RESULT_MILK_COCKTAIL_GREEN,R.string.VOICED_COOKED_APPLE_COCKTAIL);
		victorySounds.put(R.string.RESULT_MILK_COCKTAIL_PINK,R.string.VOICED_COOKED_STRAWBERRY_COCKTAIL);
		victorySounds.put(R.string.RESULT_PIZZA_PRAWN,R.string.VOICED_COOKED_SEAFOOD);
		victorySounds.put(R.string.RESULT_PIZZA_CHEESE,R.string.VOICED_COOKED_MARGARITA);
		victorySounds.put(R.string.RESULT_PIZZA_SALAMI,R.string.VOICED_COOKED_PEPERONI);
		victorySounds.put(R.string.RESULT_PIZZA_MUSHROOM,R.string.VOICED_COOKED_MUSHROOM);
	}
	
	/**
	 * containsKey keeps a null from get from being unboxed into the int result of the conditional.
	 */
	public static Integer getSoundIdByTextureId(Integer textureId){
		return victorySounds.containsKey(textureId)?victorySounds.get(textureId):0;
	}

}
