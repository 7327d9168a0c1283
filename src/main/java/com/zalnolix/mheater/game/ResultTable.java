package com.zalnolix.mheater.game;

import com.zalnolix.mheater.graphics.objects.ingredients.KolobokIncorrectResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Recipe storage and parser. Stores rules for creating each result. All
 * possible recipes stored in {@link #table}.
 */
public class ResultTable {

    /**
     * Keys are ingredient sets; two rows with equal sets keep only the later result.
     */
    private final static Map<Set<Class>, Class> table = initialiseIngredientTable();

    /**
     * Parses current ingredients list and returns the result. <b>Doesn't clean
     * up</b> ingredients Set for next call.
     * 
     * @return result class, or KolobokIncorrectResult if no recipe matches
     */
    public static Class getResult(Set<Class> ingredients) {
        // Linear scan with set equality; an exact match of the whole set is needed, and no subset
        // or superset matches.
        for (Map.Entry<Set<Class>, Class> entry : table.entrySet()) {
            if (ingredients.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        // Any unknown combination, including an empty set, yields the incorrect-result class
        // rather than null.
        return KolobokIncorrectResult.class; // On wrong pair;
    }

    /**
     * Initialise ingredients table.
     *
     * @return initialised table.
     */
    private static Map<Set<Class>, Class> initialiseIngredientTable() {
        Map<Set<Class>, Class> result = new HashMap<Set<Class>, Class>();

        for (IngredientTableRow row : ResultTableFull.getRows()) {
            // The row's own set becomes the key, so changing it after this would break hash lookup
            // of the entry.
            result.put(row.getIngredients(), row.getResult());
        }

        return result;
    }

    /**
     * Factory method, creates IngredientTableRow object
     *
     * @param result recipe result
     * @param ingredients recipe ingredients
     * @return created object
     */
    static IngredientTableRow recipe(Class result, Class... ingredients) {
        return new IngredientTableRow(result, ingredients);
    }
}
