/*
 * Maps each world and scene slot to a string resource id, so the current world's scene is drawn
 * with its own art. The static block fills one shared map once, when the class loads. Each key is
 * a world id joined to a slot name. getTextureId builds the same kind of key from whatever world
 * LevelStorage reports as current, so its results change when the current world changes. Lookups
 * for a world or slot not registered here return null.
 */
package com.zalnolix.mheater.levels.world;

import com.zalnolix.mheater.R;
import com.zalnolix.mheater.levels.LevelStorage;

import java.util.HashMap;

public class WorldGraphicStorage {

    /**
     * Slot names used as key suffixes. Callers pass one of these to getTextureId, and each of the
     * seven worlds below has an entry for every one of the nine slots.
     */
    public static final String SHELF_DOOR = "shelf_door";
    public static final String HEATER_MIDDLE_ITEM = "heater_middle_item";
    public static final String HEATER_LEFT_ITEM = "heater_left_item";
    public static final String HEATER_RIGHT_ITEM = "heater_right_item";
    public static final String BACKGROUND = "background";
    public static final String SUSEKY_BIG_ITEM = "suseky_big_item";
    /**
     * The value differs from the constant's name, so the key suffix is "woods". For example, the
     * birthday world's front entry is stored under "birthdayTablewoods".
     */
    public static final String FRONT_ITEM = "woods";
    public static final String SUSEKY_SMALL_ITEM = "suseky_small_item";
    public static final String HEATER_BODY="heater_body";
    // Keys are the world id followed by the item name
    private static final HashMap<String, Integer > worldGraphics = new HashMap<>();
    static {
        // Key example: "russianTableFirst" plus "background" gives "russianTableFirstbackground".
        // There is no separator, so a world id must match getID() exactly, case included, for a
        // lookup to find it.
        worldGraphics.put("russianTableFirst".concat(BACKGROUND), R.string.GAME_BACKGROUND_RU);
        worldGraphics.put("russianTableSecond".concat(BACKGROUND), R.string.GAME_BACKGROUND_RU2);
        worldGraphics.put("europeanTable".concat(BACKGROUND), R.string.GAME_BACKGROUND_EU);
        worldGraphics.put("dessertTable".concat(BACKGROUND), R.string.GAME_BACKGROUND_DESS);
        worldGraphics.put("christmasTable".concat(BACKGROUND), R.string.GAME_BACKGROUND_WIN);
        worldGraphics.put("springTable".concat(BACKGROUND), R.string.GAME_BACKGROUND_SPR);
        worldGraphics.put("birthdayTable".concat(BACKGROUND), R.string.GAME_BACKGROUND_BIRTHDAY);
        // Several worlds share the same resource here and in later groups, so one id can appear
        // under many keys. Only the keys must be unique, because a repeated put would replace the
        // earlier value.
        worldGraphics.put("russianTableFirst".concat(FRONT_ITEM), R.string.WOODS);
        worldGraphics.put("russianTableSecond".concat(FRONT_ITEM), R.string.WOODS);
        worldGraphics.put("europeanTable".concat(FRONT_ITEM), R.string.WOODS);
        worldGraphics.put("dessertTable".concat(FRONT_ITEM), R.string.WOODS);
        worldGraphics.put("christmasTable".concat(FRONT_ITEM), R.string.FELT_BOOTS);
        worldGraphics.put("springTable".concat(FRONT_ITEM), R.string.WOODS);
        worldGraphics.put("birthdayTable".concat(FRONT_ITEM), R.string.PRESENTS);
        worldGraphics.put("russianTableFirst".concat(SUSEKY_SMALL_ITEM), R.string.POT_SUSEKY);
        worldGraphics.put("russianTableSecond".concat(SUSEKY_SMALL_ITEM), R.string.RUS_POT);
        worldGraphics.put("europeanTable".concat(SUSEKY_SMALL_ITEM), R.string.KETTLE);
        worldGraphics.put("dessertTable".concat(SUSEKY_SMALL_ITEM), R.string.PITCHER);
        worldGraphics.put("christmasTable".concat(SUSEKY_SMALL_ITEM), R.string.PURPLE_JAM);
        worldGraphics.put("springTable".concat(SUSEKY_SMALL_ITEM), R.string.SPRING_EGG);
        worldGraphics.put("birthdayTable".concat(SUSEKY_SMALL_ITEM), R.string.BIRTHDAY_BALL);
        worldGraphics.put("russianTableFirst".concat(SUSEKY_BIG_ITEM), R.string.BOWL);
        worldGraphics.put("russianTableSecond".concat(SUSEKY_BIG_ITEM), R.string.BASKET_EMPTY);
        worldGraphics.put("europeanTable".concat(SUSEKY_BIG_ITEM), R.string.BASKET_DARK);
        worldGraphics.put("dessertTable".concat(SUSEKY_BIG_ITEM), R.string.BASKET_LOCKED);
        worldGraphics.put("christmasTable".concat(SUSEKY_BIG_ITEM), R.string.BASKET_LOCKED);
        worldGraphics.put("springTable".concat(SUSEKY_BIG_ITEM), R.string.BASKET_FLOWERS);
        worldGraphics.put("birthdayTable".concat(SUSEKY_BIG_ITEM), R.string.PRESENTS_NEAR_CAT);
        worldGraphics.put("russianTableFirst".concat(HEATER_MIDDLE_ITEM), R.string.POT_HEATER);
        worldGraphics.put("russianTableSecond".concat(HEATER_MIDDLE_ITEM), R.string.POT_RU);
        worldGraphics.put("europeanTable".concat(HEATER_MIDDLE_ITEM), R.string.POT_EURO);
        worldGraphics.put("dessertTable".concat(HEATER_MIDDLE_ITEM), R.string.POT_PURPLE);
        worldGraphics.put("christmasTable".concat(HEATER_MIDDLE_ITEM), R.string.BERRIES_JAM);
        worldGraphics.put("springTable".concat(HEATER_MIDDLE_ITEM), R.string.POT_HEATER);
        worldGraphics.put("birthdayTable".concat(HEATER_MIDDLE_ITEM), R.string.MIDDLE_PRESENTS_ON_OVEN);
        // Every world except the birthday one reuses the same left and right heater items.
        worldGraphics.put("russianTableFirst".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("russianTableSecond".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("europeanTable".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("dessertTable".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("christmasTable".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("springTable".concat(HEATER_LEFT_ITEM), R.string.BACK_SAMOVAR);
        worldGraphics.put("birthdayTable".concat(HEATER_LEFT_ITEM), R.string.LEFT_PRESENT_ON_OVEN);
        worldGraphics.put("russianTableFirst".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("russianTableSecond".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("europeanTable".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("dessertTable".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("christmasTable".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("springTable".concat(HEATER_RIGHT_ITEM), R.string.BACK_PITCHER_HEATER);
        worldGraphics.put("birthdayTable".concat(HEATER_RIGHT_ITEM), R.string.RIGHT_PRESENT_ON_OVEN);
        worldGraphics.put("russianTableFirst".concat(SHELF_DOOR), R.string.SHELF_CAP_RU);
        worldGraphics.put("russianTableSecond".concat(SHELF_DOOR), R.string.SHELF_CAP_RU2);
        worldGraphics.put("europeanTable".concat(SHELF_DOOR), R.string.SHELF_CAP_EURO);
        worldGraphics.put("dessertTable".concat(SHELF_DOOR), R.string.SHELF_CAP_DESS);
        worldGraphics.put("christmasTable".concat(SHELF_DOOR), R.string.SHELF_CAP_WIN);
        worldGraphics.put("springTable".concat(SHELF_DOOR), R.string.SHELF_CAP_SPR);
        worldGraphics.put("birthdayTable".concat(SHELF_DOOR), R.string.SHELF_CAP_BIRTHDAY);
        worldGraphics.put("russianTableFirst".concat(HEATER_BODY), R.string.MHEATER_BODY_RU);
        worldGraphics.put("russianTableSecond".concat(HEATER_BODY), R.string.MHEATER_BODY_RU2);
        worldGraphics.put("europeanTable".concat(HEATER_BODY), R.string.MHEATER_BODY_EU);
        worldGraphics.put("dessertTable".concat(HEATER_BODY), R.string.MHEATER_BODY_DESS);
        worldGraphics.put("christmasTable".concat(HEATER_BODY), R.string.MHEATER_BODY_WIN);
        worldGraphics.put("springTable".concat(HEATER_BODY), R.string.MHEATER_BODY_SPR);
        worldGraphics.put("birthdayTable".concat(HEATER_BODY), R.string.MHEATER_BODY_BIRTHDAY);
    }

    /**
     * Reads the current world on every call rather than caching it, so the same slot name gives a
     * different id after the world changes. Returns null if that world id and slot pair was never
     * put into the map.
     */
    public static Integer getTextureId(String textureName) {
        return worldGraphics.get(LevelStorage.getCurrentWorld().getID().concat(textureName));
    }
}
