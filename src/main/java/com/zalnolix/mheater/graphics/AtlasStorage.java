/*
 * Builds every bitmap texture atlas the game uses when it is constructed, and creates fonts on
 * demand. The constructor hands the configured atlas size to BaseAtlasStorage and makes each
 * BuildableBitmapTextureAtlas through the inherited atlas() helpers. It then calls
 * addTexturesToAtlases to register each atlas's images by string resource id, and finally calls
 * loadAllAtlases. The order is required: registration reads the final atlas fields, so it can only
 * run once all of them are assigned, and loading follows registration. Fonts come from
 * initCyrillicFont and initArialFont, which share initFont; each call builds its own glyph
 * texture, records it in the inherited atlases collection and loads the font before returning it.
 */
package com.zalnolix.mheater.graphics;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zalnolix.framework.graphics.BaseAtlasStorage;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.util.adt.color.Color;

import static org.andengine.opengl.texture.bitmap.BitmapTextureFormat.RGBA_8888;

/**
 * Holds one final field per atlas. The split of images across atlases is set only by the lists in
 * addTexturesToAtlases, so moving an image between atlases means editing only that method. Adding
 * a new atlas takes a field, its creation in the constructor and its own addTexturesToAtlas call.
 */
public class AtlasStorage extends BaseAtlasStorage {

    /**
     * Read only by initFont, which passes it to every Font it builds; it is assigned once in the
     * constructor and not reassigned anywhere in this class.
     */
    private FontManager fontManager;

    // <editor-fold desc="atlases">

    private final BuildableBitmapTextureAtlas splashScreenAtlas;

    /**
     * Every atlas field is final and assigned exactly once in the constructor, before
     * addTexturesToAtlases reads it.
     */
    private final BuildableBitmapTextureAtlas mainSceneBackgroundAtlas1;
    private final BuildableBitmapTextureAtlas mainSceneBackgroundAtlas2;
    private final BuildableBitmapTextureAtlas levelSceneAtlas1;
    private final BuildableBitmapTextureAtlas levelSceneAtlas2;
    private final BuildableBitmapTextureAtlas levelSceneAtlas3;
    private final BuildableBitmapTextureAtlas levelSceneAtlas4;
    private final BuildableBitmapTextureAtlas levelSceneAtlas5;
    private final BuildableBitmapTextureAtlas levelSceneAtlas6;
    private final BuildableBitmapTextureAtlas levelSceneAtlas7;
    private final BuildableBitmapTextureAtlas levelSceneAtlas8;
    private final BuildableBitmapTextureAtlas worldBackgroundAtlas;
    private final BuildableBitmapTextureAtlas ingredientsAtlas;
    private final BuildableBitmapTextureAtlas gameSceneAtlas;
    private final BuildableBitmapTextureAtlas commonDialogAtlas;

    /**
     * The two advertise atlases are the only atlases built with an explicit size, half the
     * standard one, and each is given a single image.
     */
    private final BuildableBitmapTextureAtlas advertiseAtlas1;
    private final BuildableBitmapTextureAtlas advertiseAtlas2;
    private final BuildableBitmapTextureAtlas cartoonBackgroundAtlas;
    private final BuildableBitmapTextureAtlas kittyAtlas;

    private final BuildableBitmapTextureAtlas finalComicsAtlas1;
    private final BuildableBitmapTextureAtlas finalComicsAtlas2;
    /**
     * kittyAtlas, kolobokCorrectAtlas and foxAtlas each receive only one tiled entry in
     * addTexturesToAtlases.
     */
    private final BuildableBitmapTextureAtlas kolobokCorrectAtlas;
    private final BuildableBitmapTextureAtlas foxAtlas;
    private final BuildableBitmapTextureAtlas resultsAtlas;
    private final BuildableBitmapTextureAtlas miniGameAtlas;
    private final BuildableBitmapTextureAtlas storeAtlas2;
    /**
     * The eight ingrAtlas fields are all created with RGBA_8888.
     */
    private final BuildableBitmapTextureAtlas ingrAtlas1;
    private final BuildableBitmapTextureAtlas ingrAtlas2;
    private final BuildableBitmapTextureAtlas ingrAtlas3;
    private final BuildableBitmapTextureAtlas ingrAtlas4;
    private final BuildableBitmapTextureAtlas ingrAtlas5;
    private final BuildableBitmapTextureAtlas ingrAtlas6;
    private final BuildableBitmapTextureAtlas ingrAtlas7;
    private final BuildableBitmapTextureAtlas ingrAtlas8;
    // </editor-fold>

    public AtlasStorage(FontManager fontManager, TextureManager textureManager, AssetManager assetManager) {
        // Properties.getAtlasSize() is the standard side length given to the base class; the same
        // value is halved below for the advertise atlases and in initFont for font textures.
        super(textureManager, assetManager, Properties.getAtlasSize());
        // Stored before any atlas work, so the manager is already set by the time a later caller
        // asks for a font.
        this.fontManager = fontManager;

        // atlas(RGBA_8888) requests 32-bit RGBA pixels, 8 bits per channel. The no-argument
        // atlas() calls below leave the format to BaseAtlasStorage, so switching an atlas between
        // the two forms changes its pixel format and memory use.
        splashScreenAtlas = atlas(RGBA_8888);
        mainSceneBackgroundAtlas1 = atlas(RGBA_8888);
        mainSceneBackgroundAtlas2 = atlas(RGBA_8888);
        levelSceneAtlas1 = atlas();
        levelSceneAtlas2 = atlas();
        levelSceneAtlas3 = atlas();
        levelSceneAtlas4 = atlas();
        levelSceneAtlas5 = atlas();
        levelSceneAtlas6 = atlas();
        levelSceneAtlas7 = atlas(RGBA_8888);
        levelSceneAtlas8 = atlas(RGBA_8888);
        worldBackgroundAtlas = atlas();
        ingredientsAtlas = atlas();
        gameSceneAtlas = atlas();


        commonDialogAtlas = atlas(RGBA_8888);
        // Size traced: if getAtlasSize() returned 2048, each advertise atlas would be 1024 by
        // 1024. The halving uses integer division, so an odd size such as 2047 would give 1023.
        advertiseAtlas1 = atlas(Properties.getAtlasSize() / 2, RGBA_8888);
        advertiseAtlas2 = atlas(Properties.getAtlasSize() / 2, RGBA_8888);
        cartoonBackgroundAtlas = atlas(RGBA_8888);
        kittyAtlas = atlas();

        finalComicsAtlas1 = atlas(RGBA_8888);
        finalComicsAtlas2 = atlas(RGBA_8888);
        kolobokCorrectAtlas = atlas(RGBA_8888);
        foxAtlas = atlas(RGBA_8888);
        resultsAtlas = atlas();
        miniGameAtlas = atlas();
        storeAtlas2 = atlas(RGBA_8888);
        ingrAtlas1 = atlas(RGBA_8888);
        ingrAtlas2 = atlas(RGBA_8888);
        ingrAtlas3 = atlas(RGBA_8888);
        ingrAtlas4 = atlas(RGBA_8888);
        ingrAtlas5 = atlas(RGBA_8888);
        ingrAtlas6 = atlas(RGBA_8888);
        ingrAtlas7 = atlas(RGBA_8888);
        ingrAtlas8 = atlas(RGBA_8888);

        // Must run after every atlas field above is assigned. The method reads all of them, so
        // calling it any earlier would hand null atlases to addTexturesToAtlas.
        addTexturesToAtlases();
        // Kept after addTexturesToAtlases so that loading happens only once every atlas has its
        // full list of images registered.
        loadAllAtlases();
    }

    /**
     * Overrides the base hook. Each call pairs one atlas with the string resource ids of the
     * images it should hold. tiled(id, a, b) wraps an id together with two grid counts, and plain
     * ids and tiled entries can be mixed in one argument list.
     */
    @Override
    protected void addTexturesToAtlases() {
        // Atlases are filled here in a different order from the one they were created in. Each
        // call is independent of the others, so the calls can be reordered without effect.
        addTexturesToAtlas(splashScreenAtlas,
                R.string.SPLASH_LOGOTYPE, R.string.FINAL_COMICS_CLOUDS_LEFT,
                R.string.FINAL_COMICS_MAIN_BACKGROUND, R.string.CREDITS_FORM, R.string.BUSH,
                R.string.WIN_RECIPE_FORM);

        // The fox image has an atlas to itself, wrapped by tiled with counts 4 and 4.
        addTexturesToAtlas(foxAtlas,
                tiled(R.string.MS_FOX, 4, 4));

        addTexturesToAtlas(mainSceneBackgroundAtlas1,
                R.string.MAIN_BACKGROUND, R.string.GRASS, R.string.GAME_TITLE_EN, R.string.HOUSE, R.string.BIRCH, R.string.MS_BEAR_BODY,
                R.string.MS_BEAR_HAND, R.string.MS_BEAR_HEAD, R.string.MS_BEAR_LEGS, R.string.MS_WOLF_BODY, R.string.MS_WOLF_HEAD,
                R.string.MS_WOLF_LEFT_EAR, R.string.MS_WOLF_RIGHT_EAR, R.string.MS_WOLF_TAIL, R.string.FIR_TREE);


        // This is the longest list. Its one tiled entry, MS_RABBIT_EYES with counts 5 and 1, sits
        // among plain ids; everything listed here has to fit into this one RGBA_8888 atlas.
        addTexturesToAtlas(mainSceneBackgroundAtlas2, R.string.MS_RABBIT_BODY,
                R.string.MS_RABBIT_FACE, R.string.MS_RABBIT_FENCE, R.string.MS_RABBIT_HANDS, R.string.MS_RABBIT_HEAD,
                R.string.MS_RABBIT_LEFT_EAR, R.string.MS_RABBIT_RIGHT_EAR, tiled(R.string.MS_RABBIT_EYES, 5, 1),
                R.string.CONTINUE_GAME_BUTTON, R.string.RESTART_GAME_BUTTON, R.string.BACK_SAMOVAR, R.string.STAR, R.string.KOLOBOK_HAPPY,
                R.string.KOLOBOK_SAD, R.string.SNOWFLAKE, R.string.DIALOG_SMALL_FORM, R.string.PAUSE_SOUND,
                R.string.SOUND_BUTTON, R.string.SOUND_BUTTON_DISABLE, R.string.SOUND_RECIPE_BUTTON, R.string.SOUND_RECIPE_BUTTON_DISABLE, R.string.SOUND_BUTTON_BACK,
                R.string.BOTTOM_LEFT_BUTTON_BACK, R.string.SKIP_BUTTON, R.string.COMMON_BACK_BUTTON,
                R.string.TOP_LEFT_BUTTON_BACK, R.string.ANSWER_BUTTON, R.string.CREDITS_BUTTON, R.string.PAUSE_BUTTON,
                R.string.PAUSE_CONTINUE, R.string.PAUSE_EXIT, R.string.PAUSE_BUTTON_FORM, R.string.STORE_BUTTON,
                R.string.SPARK, R.string.INGREDIENT_BOLOGNESE_SAUCE, R.string.INGREDIENT_SPAGHETTI,
                R.string.INGREDIENT_ROSTED_MEAT, R.string.INGREDIENT_CELLPHONE, R.string.RESULT_BAKED_FISH, R.string.RESULT_PELMENI,
                R.string.INGREDIENT_HERBS, R.string.INGREDIENT_MEAT, R.string.YELLOW_PLATE, R.string.CUP, R.string.RESULT_CAVIAR_SANWICHES,
                R.string.RESULT_PRESENT_BAG, R.string.RESULT_ASPIC_MEAT, R.string.RESULT_MEATLOAF, R.string.RESULT_GING_HOUSE);

        // gameSceneAtlas and worldBackgroundAtlas are created with the no-argument atlas(), so
        // their images take the base class's default format.
        addTexturesToAtlas(gameSceneAtlas, R.string.RECIPE_CLOUD, R.string.BOWL, R.string.WOODS,
                R.string.BACK_BROOM, R.string.BACK_PITCHER_HEATER, R.string.BACK_POKER, R.string.BACK_POKER_SHADOW,
                R.string.POT_HEATER, R.string.SUSEKY, R.string.MHEATER_2PIPE, R.string.MHEATER_4HOLE, R.string.MHEATER_7DOOR, R.string.PITCHER,
                R.string.BASKET_EMPTY, R.string.BASKET_FLOWERS, R.string.BASKET_LOCKED,
                R.string.POT_EURO, R.string.MHEATER_5HOLEBAKING, R.string.MHEATER_6RACK, R.string.INGREDIENT_MILK_CREAM, R.string.SHELF_CAP_RU,
                R.string.MHEATER_8SHADOW
        );

        addTexturesToAtlas(worldBackgroundAtlas,
                R.string.GAME_BACKGROUND_RU, R.string.MHEATER_BODY_RU, R.string.STUDY_FINGER,
                R.string.MHEATER_3UNDERBODY, R.string.RUS_POT, R.string.PURPLE_JAM,
                R.string.SPRING_EGG, R.string.MHEATER_10INSIDE, R.string.MHEATER_10INSIDE6_SLOTS

        );

        addTexturesToAtlas(ingredientsAtlas,
                R.string.INGREDIENT_SAUSAGE, R.string.INGREDIENT_PEAS, R.string.INGREDIENT_BASIL,
                R.string.INGREDIENT_OLIVE_OIL, R.string.INGREDIENT_KETCHUP, R.string.INGREDIENT_MOZZARELLA,
                R.string.INGREDIENT_HOT_DOG_BUN, R.string.INGREDIENT_MUSTARD, R.string.INGREDIENT_PRAWN,
                R.string.INGREDIENT_GARLIC, R.string.INGREDIENT_LEMON, R.string.INGREDIENT_HONEY,
                R.string.INGREDIENT_SALAMI, R.string.INGREDIENT_TOY, R.string.ALL_RED_PIC, R.string.INGREDIENT_ICE_CREAM_BALL,
                R.string.INGREDIENT_CREAM, R.string.INGREDIENT_TURNIP, R.string.INGREDIENT_BUTTER,
                R.string.INGREDIENT_BANANA, R.string.INGREDIENT_KIWI, R.string.INGREDIENT_PIZZA_FILLING, R.string.INGREDIENT_DONUTS_CREAM,
                R.string.INGREDIENT_PUDDING_JAM, R.string.INGREDIENT_CHOCOLATE, R.string.RESULT_CARROT_CAKE, R.string.RESULT_SALAD_HERRING,
                R.string.INGREDIENT_SALT

        );

        addTexturesToAtlas(commonDialogAtlas,
                R.string.RESULT_CABBAGE_SOUP, R.string.RESULT_COMPOTE, R.string.RESULT_MUSHROOM_SOUP, R.string.INGREDIENT_EGG, R.string.INGREDIENT_FLOUR,
                R.string.INGREDIENT_CARROT, R.string.RESULT_APPLE_PIE, R.string.RESULT_PRAWN_SKEWERS, R.string.INGREDIENT_CUCUMBER, R.string.INGREDIENT_MUSHROOM,
                R.string.INGREDIENT_ONION, R.string.INGREDIENT_POTATO, R.string.INGREDIENT_LETTUCE, R.string.INGREDIENT_CROUTONS, R.string.INGREDIENT_BEET,
                R.string.INGREDIENT_SAUCE, R.string.ALL_EDIBLE_PIC, R.string.FLEXY_MIND_LOGO, R.string.DIALOG_MEDIUM_FORM, R.string.INGREDIENT_DOC_SAUSAGE,
                R.string.RESULT_TEA, R.string.INGREDIENT_SUGAR
        );

        // Single tiled entry with counts 5 and 7, the largest pair passed to tiled in this method.
        addTexturesToAtlas(kittyAtlas, tiled(R.string.KITTY, 5, 7));

        // Single tiled entry with counts 5 and 4, the only content of kolobokCorrectAtlas.
        addTexturesToAtlas(kolobokCorrectAtlas, tiled(R.string.KOLOBOK_CORRECT, 5, 4));

        addTexturesToAtlas(levelSceneAtlas1,
                R.string.WORLD_1_TABLE, R.string.RESULT_MILK_COCKTAIL_YELLOW, R.string.RESULT_HOT_DOG, R.string.RESULT_FRUIT_SALAD,
                R.string.RESULT_MUSHROOM_POTATO, R.string.RESULT_CAESAR, R.string.RESULT_FRESH_SOUP, R.string.POT_PURPLE, R.string.POT_RU,
                R.string.BERRIES_JAM, R.string.BASKET_DARK, R.string.INGREDIENT_CUBE, R.string.RESULT_SALAD_OLIVIER,
                R.string.INGREDIENT_BEAR, R.string.ALL_UNDER_FIR_TREE, R.string.BAG, R.string.INGREDIENT_PEAR, R.string.RESULT_SALAD_HERRING
        );

        addTexturesToAtlas(levelSceneAtlas2, R.string.WORLD_2_TABLE, R.string.RESULT_SALAD, R.string.LEVEL_BACKGROUND,
                R.string.POT, R.string.RESULT_SPAGHETTI_BOLOGNESE, R.string.RESULT_PIZZA_PRAWN, R.string.WORLD_SELECTED, R.string.WORLD_UNSELECTED,
                R.string.PREV_WORLD_BUTTON
        );

        addTexturesToAtlas(levelSceneAtlas3,
                R.string.WORLD_3_TABLE, R.string.SOUP_PLATE, R.string.GZHEL_PLATE,
                R.string.BEIGE_PLATE, R.string.JUG, R.string.MUG, R.string.RESULT_PUDDING_RED,
                R.string.WINEGLASS, R.string.RESULT_MILK_COCKTAIL_GREEN, R.string.INGREDIENT_MILK, R.string.INGREDIENT_APPLE, R.string.RESULT_HODGEPODGE,
                R.string.RESULT_DONUTS_RED, R.string.RESULT_FRIED_CHICKEN,
                R.string.INGREDIENT_HEAR, R.string.INGREDIENT_HORSE, R.string.INGREDIENT_RED_CANDY, R.string.INGREDIENT_GREEN_CANDY,
                R.string.INGREDIENT_LOLLIPOP, R.string.INGREDIENT_ROOSTER
        );

        addTexturesToAtlas(levelSceneAtlas4,
                R.string.WORLD_4_TABLE, R.string.YELLOW_NAPKIN_PLATE, R.string.RED_NAPKIN_PLATE,
                R.string.RESULT_PUDDING_GREEN, R.string.PINK_PLATE, R.string.RESULT_CAKE_BEAR, R.string.RESULT_CAKE_HEAR,
                R.string.RESULT_PIZZA_CHEESE, R.string.RESULT_CAKE_HORSE, R.string.INGREDIENT_SUNFLOWER_OIL,
                R.string.RESULT_CAKE_ROOSTER, R.string.GREEN_PLATE
        );

        addTexturesToAtlas(levelSceneAtlas5,
                R.string.INGREDIENT_CABBAGE, R.string.INGREDIENT_CHERRY, R.string.INGREDIENT_CHICKEN, R.string.INGREDIENT_COTTAGE_CHEESE,
                R.string.INGREDIENT_FISH, R.string.RESULT_STEAK, R.string.INGREDIENT_PASTRY,
                R.string.RESULT_MILK_COCKTAIL_PINK, R.string.INGREDIENT_RASPBERRY, R.string.ADVERTISE_KA_EN, R.string.TRAY,
                R.string.RESULT_HONEY_CAKE, R.string.SQUARED_NAPKIN, R.string.INGREDIENT_APRICOT, R.string.INGREDIENT_PEACH,
                R.string.RECIPE_TEXT_LINE, R.string.INGREDIENT_CHEESE, R.string.TABLE_5_LEFT_BOTTOM, R.string.TABLE_5_LEFT_TOP,
                R.string.TABLE_5_RIGHT_BOTTOM, R.string.TABLE_5_RIGHT_TOP, R.string.INGREDIENT_TANGERINE, R.string.INGREDIENT_RED_CAVIAR,
                R.string.INGREDIENT_BLACK_CAVIAR, R.string.INGREDIENT_LOAF, R.string.BLUE_NAPKIN_PLATE
        );

        // Each advertise atlas holds one image at half the standard side, so that image has to fit
        // in the smaller square. The RU variants of these images are placed in ingrAtlas3 at full
        // size instead.
        addTexturesToAtlas(advertiseAtlas1, R.string.ADVERTISE_LG_EN);

        addTexturesToAtlas(advertiseAtlas2, R.string.ADVERTISE_MT_EN);

        addTexturesToAtlas(cartoonBackgroundAtlas,
                R.string.CARTOON_BACKGROUND, R.string.BUBBLE, R.string.QUESTION, R.string.EXCLAMATION, R.string.STUDY_FORM,
                R.string.FINAL_COMICS_GREEN_BUBBLE, R.string.FINAL_COMICS_ORANGE_BUBBLE,
                R.string.FINAL_COMICS_GREEN_BUBBLE_SMALL, R.string.FINAL_COMICS_ORANGE_BUBBLE_SMALL,
                R.string.FINAL_COMICS_VIOLET_BUBBLE_SMALL, R.string.FINAL_COMICS_BLUE_BUBBLE_SMALL,
                R.string.FINAL_COMICS_VIOLET_BUBBLE, R.string.FINAL_COMICS_BLUE_BUBBLE, R.string.STOVE
        );

        addTexturesToAtlas(finalComicsAtlas1,
                R.string.FINAL_COMICS_BURST, R.string.FINAL_COMICS_CLOUDS_RIGHT,
                R.string.FINAL_COMICS_FENCE, R.string.FINAL_COMICS_FLEXY_MIND_LOGO,
                R.string.PURCHASE_BUTTON, R.string.LOCK_LABEL, R.string.TABLE_LOCK,
                R.string.ALL_FRUIT_PIC, R.string.LOCK_PADDING
        );

        // Only two images go into this RGBA_8888 atlas.
        addTexturesToAtlas(finalComicsAtlas2, R.string.FINAL_COMICS_GREEN_BACKGROUND, R.string.FINAL_COMICS_HAPPY_FRIENDS);

        addTexturesToAtlas(resultsAtlas,
                R.string.RESULT_PIZZA_SALAMI, R.string.RESULT_HOT_CHOCOLATE, R.string.RESULT_ICE_CREAM, R.string.RESULT_PORRIDGE, R.string.RESULT_PANCAKE,
                R.string.RESULT_DONUTS_BROWN, R.string.RESULT_KEBAB, R.string.RESULT_BERRY_DRINK, R.string.RESULT_BERRY_PIE, R.string.RESULT_SHAPED_SALAD,
                R.string.RESULT_WAFFLES, R.string.RESULT_PIZZA_MUSHROOM, R.string.RESULT_LEMONADE, R.string.RESULT_DONUTS_WHITE,
                R.string.RESULT_CABBAGE_ROLLS, R.string.RESULT_PUDDING_YELLOW, R.string.RESULT_RUSSIAN_SALAD, R.string.GLASS, R.string.RESULT_BORSCH,
                R.string.WHITE_BOWL, R.string.INGREDIENT_COCKTAIL_FILLING, R.string.INGREDIENT_SWEET_SPICES, R.string.ALL_YELLOW_PIC
        );

        addTexturesToAtlas(levelSceneAtlas6,
                R.string.WORLD_5_TABLE, R.string.TABLE_5_FIR_TREE, R.string.INGREDIENT_RICE,
                R.string.INGREDIENT_WATER, R.string.INGREDIENT_TOMATO, R.string.ADVERTISE_KA_RU, R.string.INGREDIENT_STRAWBERRY,
                R.string.INGREDIENT_TEA_BAG, R.string.YELLOW_PLATE
        );

        addTexturesToAtlas(miniGameAtlas,
                R.string.MINI_GAME_FIR, R.string.INGREDIENT_TOP_STAR, R.string.INGREDIENT_TOP_BALL,
                R.string.INGREDIENT_TOP_ANGEL, R.string.GARLAND_BLUE, R.string.GARLAND_YELLOW,
                R.string.INGREDIENT_GARLAND_BLUE, R.string.INGREDIENT_GARLAND_YELLOW, R.string.INGREDIENT_FIR_BALL,
                R.string.INGREDIENT_FIR_BELL, R.string.INGREDIENT_FIR_CONE, R.string.INGREDIENT_FIR_TOY,
                R.string.INGREDIENT_FIR_FISH, R.string.INGREDIENT_FIR_HEART, R.string.CURTAINS
        );

        addTexturesToAtlas(storeAtlas2,
                R.string.RUS_BUTTON, R.string.ENG_BUTTON, R.string.ESP_BUTTON, R.string.GAME_TITLE_ES,
                R.string.BREAKFAST_CHAMPION_PLATE, R.string.INGREDIENT_GRAPES,
                R.string.HAMBURGER_PLATE, R.string.INGREDIENT_BREAKFAST_JUICE, R.string.INGREDIENT_PANCAKES_FILLING,
                R.string.GAME_TITLE_RU, R.string.SETTINGS_BUTTON, R.string.STORE_OPENED_DOOR, R.string.STORE_TABLE_3, R.string.STORE_TABLE_4, R.string.STORE_TABLE_5,
                R.string.STORE_TABLE_6, R.string.STORE_SUSEKY, R.string.STORE_CLOSED_DOOR, R.string.WORLD_SELECTED_NEW, R.string.WORLD_UNSELECTED_NEW,
                R.string.PAUSE_SOUND_PRESSED
        );

        addTexturesToAtlas(levelSceneAtlas7,
                R.string.WORLD_6_TABLE, R.string.INGREDIENT_BUN, R.string.INGREDIENT_CUTLET,
                R.string.INGREDIENT_SAUSAGES, R.string.RESULT_CHAMPION_BREAKFAST,
                R.string.RESULT_CHEESECAKE, R.string.RESULT_FRUIT_PLATE, R.string.RESULT_POTATOES_WITH_MEATBALLS,
                R.string.RESULT_RASPBERRIES_PANCAKES, R.string.INGREDIENT_FRIED_EGGS,
                R.string.CHEESECAKE_NAPKIN_PLATE, R.string.FRUITS_PLATE, R.string.SOUP_PLATE_BLUE, R.string.RESULT_SAUSAGE_WITH_PASTA, R.string.RESULT_SOUP_WITH_STARS
        );

        addTexturesToAtlas(levelSceneAtlas8,
                R.string.STORE_BACKGROUND, R.string.RESULT_MEAT_PANCAKES, R.string.RESULT_PEA_SOUP,
                R.string.INGREDIENT_STRAWBERRY_JAM, R.string.INGREDIENT_APRICOT_JAM, R.string.INGREDIENT_KIWI_JAM, R.string.INGREDIENT_CUTLETS
        );

        // The ingrAtlas group begins here. It mixes backgrounds, shelf caps and oven bodies with
        // ingredients, so placement follows the atlas list rather than what the image shows.
        addTexturesToAtlas(ingrAtlas1,
                R.string.GAME_BACKGROUND_RU2, R.string.SHELF_CAP_DESS, R.string.SHELF_CAP_EURO, R.string.SHELF_CAP_RU2,
                R.string.SHELF_CAP_SPR, R.string.SHELF_CAP_WIN, R.string.MHEATER_BODY_RU2
        );

        addTexturesToAtlas(ingrAtlas2,
                R.string.GAME_BACKGROUND_EU, R.string.MHEATER_BODY_EU, R.string.MHEATER_BODY_WIN, R.string.INGREDIENT_STARS
        );

        addTexturesToAtlas(ingrAtlas3,
                R.string.GAME_BACKGROUND_WIN, R.string.PRICE_BLANK, R.string.TABLE_5_MINI_GAME_ICON,
                R.string.ADVERTISE_LG_RU, R.string.ADVERTISE_MT_RU
        );

        addTexturesToAtlas(ingrAtlas4,
                R.string.GAME_BACKGROUND_SPR, R.string.POT_SUSEKY, R.string.KETTLE, R.string.FELT_BOOTS,
                R.string.MHEATER_BODY_DESS, R.string.MHEATER_BODY_SPR
        );

        addTexturesToAtlas(ingrAtlas5,
                R.string.GAME_BACKGROUND_DESS, R.string.STORE_LABEL, R.string.STORE_PURCHASED,
                R.string.SETTINGS_ROUND, R.string.SETTINGS_BACK, R.string.STORE_KOLOBOK, R.string.GET_FREE_BUTTON,
                R.string.RESULT_MUSHROOMS_PANCAKES, R.string.RESULT_HAMBURGER, R.string.INGREDIENT_PUREE,
                R.string.INGREDIENT_EMPTY_PANCAKES
        );

        addTexturesToAtlas(ingrAtlas6,
                R.string.INGREDIENT_CANAPE, R.string.RESULT_CANAPE, R.string.RESULT_ZEFIR, R.string.RESULT_MARMALADE_GREEN,
                R.string.RESULT_MARMALADE_PURPLE, R.string.RESULT_CHOCO_PEARS, R.string.RESULT_MARMALADE_YELLOW, R.string.RESULT_MARMALADE_RED,
                R.string.INGREDIENT_FRUITS, R.string.ATLAS_PIGS_IN_BLANKET, R.string.RESULT_LITTLE_MAN_COOKIES, R.string.RESULT_RHOMBUS_COOKIES,
                R.string.INGREDIENT_COOKIE_CUTTERS, R.string.RESULT_KAKES, R.string.INGREDIENT_CAKE_CUTTERS, R.string.RESULT_MILLE_FEUILLE,
                R.string.RESULT_FRENCH_WITH_MEAT, R.string.INGREDIENT_KORG, R.string.RESULT_CHOCO_APPLES, R.string.RESULT_CHOCO_CHERRY,
                R.string.RESULT_CHOCO_PEARS, R.string.RESULT_CHOCO_STRAWBERRIES, R.string.STORE_TABLE_7
        );

        addTexturesToAtlas(ingrAtlas7,
                R.string.GAME_BACKGROUND_BIRTHDAY, R.string.INGREDIENT_DUSTING, R.string.INGREDIENT_WANDS, R.string.INGREDIENT_FRENCH_FRIES, R.string.PRESENTS,
                R.string.BIRTHDAY_BALL, R.string.PRESENTS_NEAR_CAT, R.string.MIDDLE_PRESENTS_ON_OVEN,
                R.string.SHELF_CAP_BIRTHDAY, R.string.MHEATER_BODY_BIRTHDAY, R.string.LEFT_PRESENT_ON_OVEN, R.string.RIGHT_PRESENT_ON_OVEN
        );

        addTexturesToAtlas(ingrAtlas8,
                R.string.WORLD_7_TABLE, R.string.INGREDIENT_RHOMBUS_COOKIE_CUTTER, R.string.INGREDIENT_LITTLE_MAN_COOKIE_CUTTER,
                R.string.INGREDIENT_PINK_CREAM
        );
    }

    /**
     * Reads the FONT_CYRILLIC string resource through App.getRes() and uses that text as the asset
     * path for the typeface. Every call builds and loads a new Font with its own texture, so
     * repeated calls with the same size and color give separate fonts.
     */
    protected Font initCyrillicFont(int fontSize, Color color) {
        return initFont(App.getRes().getString(R.string.FONT_CYRILLIC), fontSize, color);
    }

    /**
     * Works like initCyrillicFont, but takes the asset path from the FONT_ARIAL string resource.
     */
    protected Font initArialFont(int fontSize, Color color) {
        return initFont(App.getRes().getString(R.string.FONT_ARIAL), fontSize, color);
    }

    /**
     * Shared by both font helpers. It builds a square glyph texture, records it in the inherited
     * atlases collection and creates the Font from a typeface read out of the assets. It loads the
     * font before returning, so the caller receives a font that is already loaded.
     */
    private Font initFont(String path, int fontSize, Color color) {
        // The font texture is square at half the standard side; for example, 2048 gives 1024 by
        // 1024. RGBA_4444 stores 16 bits per pixel, half of RGBA_8888, so that example needs 2 MiB
        // instead of 4. BILINEAR filtering smooths glyphs when they are drawn scaled.
        BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(textureManager,
                Properties.getAtlasSize() / 2, Properties.getAtlasSize() / 2,
                BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR);
        // Keeps the glyph texture in the same inherited collection as the storage's other atlases,
        // rather than leaving it referenced only by the Font.
        atlases.add(fontTexture);
        // The true argument turns on antialiasing. Typeface, size and color are fixed into the
        // Font when it is created, so another size or color needs another initFont call.
        // Typeface.createFromAsset throws a runtime exception when the path names no readable font
        // asset.
        Font font = new Font(fontManager, fontTexture,
                Typeface.createFromAsset(assetManager, path),
                fontSize, true, color);
        // Loads the font through its FontManager and texture before it is handed back, so callers
        // do not need to call load() themselves.
        font.load();
        return font;
    }
}
