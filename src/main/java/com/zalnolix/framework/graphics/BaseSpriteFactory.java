/*
 * Builds fonts and pooled sprites for the game's scenes from one atlas storage that a subclass
 * supplies. The constructor has the subclass create that storage, add its textures and load every
 * atlas. After that, each create method turns a resource id (plus an optional world id) into a
 * full asset name. It then finds or makes a pool keyed by that name and takes a wrapper from it.
 * Pools stay in three maps for the factory's lifetime, so later calls with the same key reuse
 * recycled sprites. Fonts are built lazily from one font asset named by a string resource and kept
 * in fields once made.
 */
package com.zalnolix.framework.graphics;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.zalnolix.framework.Properties;
import com.zalnolix.framework.graphics.pool.ButtonPool;
import com.zalnolix.framework.graphics.pool.HSpritePool;
import com.zalnolix.framework.graphics.pool.MenuItemPool;
import com.zalnolix.mheater.App;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public abstract class BaseSpriteFactory {

    /**
     * These sizes are fractions of Properties.getScreenHeight(), fixed once when the class is
     * initialized. The screen height must therefore be set before this class is first used;
     * onCreateEngineOptions sets it. With a height of 600 the sizes come to 85, 60, 49, 34, 42 and
     * 36 pixels, because each cast drops the fraction.
     */
    private final static int LARGE_FONT_SIZE = (int) (0.142f * Properties.getScreenHeight());
    private final static int MEDIUM_FONT_SIZE = (int) (0.10f * Properties.getScreenHeight());
    private final static int SMALL_FONT_SIZE = (int) (0.083f * Properties.getScreenHeight());
    private final static int PAUSE_FONT_SIZE = (int) (0.058f * Properties.getScreenHeight());
    private final static int STUDY_FONT_SIZE = (int) (0.070f * Properties.getScreenHeight());
    private final static int CREDITS_FONT_SIZE = (int) (0.06f * Properties.getScreenHeight());

    private final static Color PALE_GREEN_COLOR = new Color(0.48f, 0.69f, 0.56f);
    private final static Color LIGHT_BROWN_COLOR = new Color(177 / 255f, 19 / 255f, 0 / 255f);
    private final static Color DARK_BROWN_COLOR = new Color(65 / 255f, 37 / 255f, 6 / 255f);


    /**
     * Each font is created on the first call to its getter and then reused. Getters that ask for
     * the same size and colour still get separate Font objects, each with its own 1024x1024
     * texture.
     */
    private Font continueFont = null;
    private Font creditsFont = null;
    private Font creditsVersionFont = null;
    private Font dialogMediumFont = null;
    private Font dialogLargeFont = null;
    private Font exitFont = null;
    private Font pauseFont = null;
    private Font playButtonFont = null;
    private Font recipeFont = null;
    private Font studyFont = null;
    private Font worldWinTitleFont = null;
    private Font worldWinSoonFont = null;


    /**
     * Pools are keyed by full asset name, and menu items add their item id to the key. A pool is
     * created on first request and never removed, so each distinct key keeps its pool and recycled
     * sprites for the factory's lifetime.
     */
    private Map<String, HSpritePool<RecyclableAdapter<HSprite>>> hSpritesPools = new HashMap<>();
    private Map<String, ButtonPool<RecyclableAdapter<ButtonSprite>>> buttonSpritesPools = new HashMap<>();
    private Map<String, MenuItemPool<RecyclableAdapter<SpriteMenuItem>>> menuItemsPools = new HashMap<>();

    private int defaultFontId;
    private final MultiScreenActivity multiScreenActivity;
    private final VertexBufferObjectManager vertexBufferObjectManager;
    private final BaseAtlasStorage atlasStorage;

    public BaseSpriteFactory(MultiScreenActivity multiscreenActivity, int defaultFontStringId) {
        this.defaultFontId = defaultFontStringId;
        this.multiScreenActivity = multiscreenActivity;
        this.vertexBufferObjectManager = multiscreenActivity.getVertexBufferObjectManager();
        // The base path is set before the storage is created so that texture regions the subclass
        // loads resolve under gfx/. initAtlasStorage runs from this constructor, before any
        // subclass field initializers, so it must not rely on the subclass's own fields. Textures
        // are added to the atlases before the atlases are loaded.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        this.atlasStorage = initAtlasStorage(multiscreenActivity.getTextureManager(), multiscreenActivity.getAssets());
        this.atlasStorage.addTexturesToAtlases();
        this.atlasStorage.loadAllAtlases();
    }

    /**
     * Called once, from the constructor. The returned storage answers every texture lookup and
     * full asset name that the create methods use.
     */
    protected abstract BaseAtlasStorage initAtlasStorage(TextureManager textureManager, AssetManager assets);

    public Font getCreditsFont() {
        if (creditsFont == null) {
            creditsFont = initCyrillicFont(SMALL_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return creditsFont;
    }

    public Font getStudyFont() {
        if (studyFont == null) {
            studyFont = initCyrillicFont(STUDY_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return studyFont;
    }

    public Font getPauseFont() {
        if (pauseFont == null) {
            pauseFont = initCyrillicFont(PAUSE_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return pauseFont;
    }

    public Font getCreditsVersionFont() {
        if (creditsVersionFont == null) {
            creditsVersionFont = initCyrillicFont(CREDITS_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return creditsVersionFont;
    }

    public Font getExitFont() {
        if (exitFont == null) {
            exitFont = initCyrillicFont(SMALL_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return exitFont;
    }

    public Font getDialogMediumFont() {
        if (dialogMediumFont == null) {
            dialogMediumFont = initCyrillicFont(MEDIUM_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return dialogMediumFont;
    }

    public Font getDialogLargeFont() {
        if (dialogLargeFont == null) {
            dialogLargeFont = initCyrillicFont(LARGE_FONT_SIZE, DARK_BROWN_COLOR);
        }
        return dialogLargeFont;
    }

    public Font getContinueFont() {
        if (continueFont == null) {
            continueFont = initCyrillicFont(SMALL_FONT_SIZE, PALE_GREEN_COLOR);
        }
        return continueFont;
    }

    public Font getWorldWinTitleFont() {
        if (worldWinTitleFont == null) {
            worldWinTitleFont = initCyrillicFont(MEDIUM_FONT_SIZE, Color.WHITE);
        }
        return worldWinTitleFont;
    }

    public Font getWorldWinSoonFont() {
        if (worldWinSoonFont == null) {
            worldWinSoonFont = initCyrillicFont(SMALL_FONT_SIZE, Color.WHITE);
        }
        return worldWinSoonFont;
    }

    public Font getRecipeFont() {
        if (recipeFont == null) {
            recipeFont = initCyrillicFont(SMALL_FONT_SIZE, LIGHT_BROWN_COLOR);
        }
        return recipeFont;
    }

    public Font getPlayButtonFont() {
        if (playButtonFont == null) {
            playButtonFont = initCyrillicFont(MEDIUM_FONT_SIZE, LIGHT_BROWN_COLOR);
        }
        return playButtonFont;
    }

    /**
     * Создание шрифта на основе шрифта по умолчанию для всей игры
     *
     * @param fontSize    размер шрифта
     * @param color       цвет шрифта
     */
    private Font initCyrillicFont(int fontSize, Color color) {
        // The font asset path comes from the string resource whose id was given to the
        // constructor. Every font here therefore shares one typeface and differs only in size and
        // colour.
        return initFont(App.getRes().getString(defaultFontId), fontSize, color);
    }

    /**
     * Инициализация шрифтов
     *
     * @param fontPath    путь к файлу шрифта в ассетах
     * @param fontSize    размер шрифта
     * @param color       цвет шрифта
     */
    private Font initFont(String fontPath, int fontSize, Color color) {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Each font gets a fresh 1024x1024 bilinear atlas. The typeface path is resolved by
        // Typeface.createFromAsset from the assets root, not under gfx/, and load() must run
        // before the font can draw text.
        final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(multiScreenActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        final Font targetFont = new Font(multiScreenActivity.getFontManager(), fontTexture, Typeface.createFromAsset(multiScreenActivity.getAssets(), fontPath), fontSize, true, color);
        targetFont.load();
        return targetFont;
    }

    /**
     * Генерация MenuItem
     *
     * @param itemId  ID элемента
     * @param text    текст, который должен в себе содержать. Можно передать {@code null}
     * @param res     текстура
     */
    public RecyclableAdapter<SpriteMenuItem> createMenuItem(int itemId, String text, Integer res) {
        return createMenuItem(itemId, text, res, null);
    }

    /**
     * Генерация MenuItem
     * Не имеет текста
     *
     * @param itemId ID
     * @param res    текстура
     */
    public RecyclableAdapter<SpriteMenuItem> createMenuItem(int itemId, Integer res) {
        return createMenuItem(itemId, null, res, null);
    }

    /**
     * Создание элемента меню
     */
    public RecyclableAdapter<SpriteMenuItem> createMenuItem(int itemId, String text, Integer res, Integer worldId) {
        // Example: texture path menu/play.png and item id 3 give the key menu/play.png3. One
        // texture used for several item ids therefore gets one pool per id, and each pool is
        // created with that id.
        String texturePath = atlasStorage.getFullAssetName(res, worldId);
        String key = String.format("%s%d", texturePath, itemId);
        if (!menuItemsPools.containsKey(key)) {
            MenuItemPool newPool = new MenuItemPool(vertexBufferObjectManager);
            newPool.setId(itemId);
            newPool.setTexture(atlasStorage.getTexture(texturePath));
            menuItemsPools.put(key, newPool);
        }
        MenuItemPool<RecyclableAdapter<SpriteMenuItem>> pool = menuItemsPools.get(key);
        RecyclableAdapter<SpriteMenuItem> obtainedSprite = pool.obtainPoolItem();
        // The label is centred horizontally at 55% of the item's height and uses the shared dialog
        // medium font. It is attached on every call, including when the item comes back from the
        // pool.
        if (text != null) {
            final Text textToAttach = new Text(obtainedSprite.get().getWidth() / 2, obtainedSprite.get().getHeight() * 0.55f, getDialogMediumFont(), text, vertexBufferObjectManager);
            obtainedSprite.get().attachChild(textToAttach);
        }

        // A wrapper receives its pool on its first obtain and keeps it. Reused wrappers already
        // hold it, so recycle() returns them to the same pool.
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }

    /**
     * Создание Sprite'а
     *
     * @param res текстура
     */
    public RecyclableAdapter<HSprite> createSprite(Integer res) {
        return createSprite(res, null);
    }

    /**
     * Метод создания спрайта
     *
     * @param res текстура
     */
    public RecyclableAdapter<HSprite> createSprite(Integer res, Integer worldId) {
        // Plain sprites are pooled by asset name alone, so every call with the same res and
        // worldId shares one pool.
        String stringKey = atlasStorage.getFullAssetName(res, worldId);

        if (!hSpritesPools.containsKey(stringKey)) {
            HSpritePool newPool = new HSpritePool(vertexBufferObjectManager);
            newPool.setTexture(atlasStorage.getTexture(stringKey));
            hSpritesPools.put(stringKey, newPool);
        }
        HSpritePool<RecyclableAdapter<HSprite>> pool = hSpritesPools.get(stringKey);
        RecyclableAdapter<HSprite> obtainedSprite = pool.obtainPoolItem();
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }

    /**
     * Создание ButtonSprite'а
     *
     * @param res текстура
     */
    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer res) {
        // Uses the same texture for the normal and pressed states, so the button looks the same
        // when pressed.
        return createButtonSprite(res, res, null);
    }

    /**
     * Создание ButtonSprite'а с путем относительно gfx
     *
     * @param res         текстура
     * @param worldId     Номер мира для различных ассетов в разных мирах
     */

    public RecyclableAdapter<ButtonSprite> createButtonSpriteFromPath(Integer res, Integer worldId) {
        return createButtonSprite(res, res, worldId);
    }

    /**
     * Создание ButtonSprite'а
     */
    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer resNormal, Integer resPressed) {
        return createButtonSprite(resNormal, resPressed, null);
    }

    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer resNormal, Integer resPressed, Integer worldId) {

        String stringKeyNormal = atlasStorage.getFullAssetName(resNormal, worldId);
        String stringKeyPressed = atlasStorage.getFullAssetName(resPressed, worldId);
        // Button pools are keyed by both textures, so buttons that share a normal texture but not
        // a pressed one get pools of their own.
        String key = stringKeyNormal + "|" + stringKeyPressed;
        if (!buttonSpritesPools.containsKey(key)) {
            ButtonPool newPool = new ButtonPool(vertexBufferObjectManager);
            newPool.setTextureNormal(atlasStorage.getTexture(stringKeyNormal));
            newPool.setTexturePressed(atlasStorage.getTexture(stringKeyPressed));
            buttonSpritesPools.put(key, newPool);
        }
        ButtonPool<RecyclableAdapter<ButtonSprite>> pool = buttonSpritesPools.get(key);
        RecyclableAdapter<ButtonSprite> obtainedSprite = pool.obtainPoolItem();
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }


    /**
     * Метод создания нового текста
     */
    public Text createText(Font font, CharSequence text) {
        // The text is placed at the origin and callers position it. AndEngine's Text sizes its
        // character buffer from this first string, which limits later text changes to that length.
        return new Text(0, 0, font, text, vertexBufferObjectManager);
    }

    /**
     * Метод создания нового текста
     */
    public Text createText(Font font, int textId) {
        return createText(font, App.getRes().getString(textId));
    }

    public Rectangle createRectangle(float width, float height) {
        return new Rectangle(0, 0, width, height, vertexBufferObjectManager);
    }

    /**
     * The class needs a public constructor that takes a BaseSpriteFactory, since getConstructor
     * finds only public ones. If that constructor is missing, inaccessible or abstract, or throws,
     * the error is logged and null is returned, so callers must handle null.
     */
    public <T> T createIngredient(Class<? extends T> theClass) {
        T object = null;
        try {
            object = theClass.getConstructor(BaseSpriteFactory.class).newInstance(BaseSpriteFactory.this);
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException |
                InvocationTargetException e) {
            Log.e(BaseSpriteFactory.class.getSimpleName(), e.toString());
        }
        return object;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.vertexBufferObjectManager;
    }

    /**
     * Метод получения текущей версии приложения
     */
    public String getVersion() {
        // Gives the package's versionName, or null when the package lookup fails. versionName can
        // itself be null when the manifest sets none.
        String version = null;
        try {
            PackageManager pm = multiScreenActivity.getPackageManager();
            String packageName = multiScreenActivity.getPackageName();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(getClass().toString(), e.toString());
        }
        return version;
    }
}
