/*
 * Builds the game's drawable objects, such as sprites, buttons, menu items, animated sprites,
 * text, rectangles and ingredients, all bound to the activity's vertex buffer object manager. The
 * constructor registers five coloured fonts under string ids in the activity's font manager. Text
 * creation later looks a font up by the id in a FontProperties and applies that preset's scale.
 * Plain sprites, buttons and menu items come from pools held in maps: a pool is created on the
 * first request for its key, using a texture fetched from AtlasStorage. Animated sprites, bitmap
 * buttons, text and rectangles are built fresh on every call.
 */
package com.zalnolix.mheater.graphics;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.zalnolix.framework.graphics.HAnimatedSprite;
import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.HTiledSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.framework.graphics.pool.ButtonPool;
import com.zalnolix.framework.graphics.pool.HSpritePool;
import com.zalnolix.framework.graphics.pool.HTiledSpritePool;
import com.zalnolix.framework.graphics.pool.MenuItemPool;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.MultiScreenActivity;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.LowMemoryTiledSpriteVertexBufferObject;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class SpriteFactory {

    /**
     * Pairs a font id registered in the constructor with the scale that createText applies to the
     * finished Text; both fields are final.
     */
    public static class FontProperties {
        private final String fontId;
        private final float scale;

        public FontProperties(String fontId, float scale) {
            this.fontId = fontId;
            this.scale = scale;
        }

        public float getScale() {
            return scale;
        }

        public String getFontId() {
            return fontId;
        }
    }

    /**
     * Keys under which the constructor registers each font with the font manager; FontProperties
     * refers to fonts only through these ids.
     */
    private static final String BROWN_TEXT_ID = "brown_text";
    private static final String WHITE_TEXT_ID = "white_text";
    private static final String BLACK_TEXT_ID = "black_text";
    private static final String YELLOW_TEXT_ID = "yellow_text";
    private static final String ARIAL_TEXT_ID = "arial_text";

    /**
     * Scale factors applied with setScale on top of the font's pixel size. For example, at a
     * screen height of 720 the font is 72 pixels, so a MEDIUM_FONT_SIZE text draws at about 72 ×
     * 0.8 = 57.6.
     */
    private static final float PAUSE_FONT_SIZE = .5f;
    private static final float STUDY_FONT_SIZE = .6f;
    private static final float LARGE_FONT_SIZE = 1.1f;
    private static final float MEDIUM_FONT_SIZE = .8f;
    private static final float SMALL_FONT_SIZE = .6f;

    /**
     * Presets used by callers of createText. Several share the same id and scale, such as
     * LABEL_FONT, VERSION_FONT and MINI_GAMES_FONT, so they render identically.
     */
    public static final FontProperties RECIPE_FONT = new FontProperties(BROWN_TEXT_ID, MEDIUM_FONT_SIZE);
    public static final FontProperties LABEL_FONT = new FontProperties(BLACK_TEXT_ID, SMALL_FONT_SIZE);
    public static final FontProperties CREDITS_FONT = new FontProperties(BLACK_TEXT_ID, MEDIUM_FONT_SIZE);
    public static final FontProperties VERSION_FONT = new FontProperties(BLACK_TEXT_ID, SMALL_FONT_SIZE);
    public static final FontProperties EXIT_FONT = new FontProperties(BLACK_TEXT_ID, MEDIUM_FONT_SIZE);
    public static final FontProperties DIALOG_LARGE_FONT = new FontProperties(BLACK_TEXT_ID, LARGE_FONT_SIZE);
    public static final FontProperties DIALOG_MEDIUM_FONT = new FontProperties(BLACK_TEXT_ID, MEDIUM_FONT_SIZE);
    public static final FontProperties WORLD_WIN_FONT = new FontProperties(WHITE_TEXT_ID, MEDIUM_FONT_SIZE);
    public static final FontProperties MINI_GAMES_FONT = new FontProperties(BLACK_TEXT_ID, SMALL_FONT_SIZE);
    public static final FontProperties STUDY_FONT = new FontProperties(BLACK_TEXT_ID, STUDY_FONT_SIZE);
    public static final FontProperties PAUSE_FONT = new FontProperties(BLACK_TEXT_ID, PAUSE_FONT_SIZE);
    public static final FontProperties RESTART_GAME_FONT = new FontProperties(YELLOW_TEXT_ID, PAUSE_FONT_SIZE);
    public static final FontProperties CONTINUE_GAME_FONT = new FontProperties(BLACK_TEXT_ID, PAUSE_FONT_SIZE);
    public static final FontProperties STORE_FONT = new FontProperties(ARIAL_TEXT_ID, PAUSE_FONT_SIZE);

    /**
     * Computed once, when the class is first loaded, as 10% of the screen height truncated to an
     * int; a height of 1080 gives 108. Because it is static, Properties.getScreenHeight must
     * already return the real height at that moment.
     */
    private static final int ABSOLUTE_FONT_SIZE = (int) (Properties.getScreenHeight() * 0.1);

    /**
     * Colour channels are written as 0–255 values divided by 255, giving the 0..1 floats that
     * Color takes.
     */
    private static final Color LIGHT_BROWN_COLOR = new Color(177 / 255f, 19 / 255f, 0 / 255f);
    private static final Color DARK_BROWN_COLOR = new Color(65 / 255f, 37 / 255f, 6 / 255f);

    private final MultiScreenActivity multiScreenActivity;
    private final VertexBufferObjectManager vertexBufferObjectManager;
    private final AtlasStorage atlasStorage;

    /**
     * Pool maps, each keyed differently: plain sprites by texture path, menu items by path plus
     * id, and buttons by "default|pressed" full asset names.
     */
    private Map<String, HSpritePool<RecyclableAdapter<HSprite>>> hSpritesPools = new HashMap<>();
    private Map<String, ButtonPool<RecyclableAdapter<ButtonSprite>>> buttonSpritesPools = new HashMap<>();
    private Map<String, MenuItemPool<RecyclableAdapter<SpriteMenuItem>>> menuItemsPools = new HashMap<>();
    private Map<String, HTiledSpritePool<RecyclableAdapter<HTiledSprite>>> hTiledSpritePools = new HashMap<>();

    /**
     * Order matters here. The asset base path is set before AtlasStorage exists and before any
     * texture or font is loaded through it. atlasStorage must be assigned before the getXText
     * helpers run, because they build their fonts through it. The font manager's onReload is
     * called both before and after the fonts are registered.
     */
    public SpriteFactory(MultiScreenActivity multiscreenActivity) {
        multiscreenActivity.getFontManager().onReload();
        this.multiScreenActivity = multiscreenActivity;
        vertexBufferObjectManager = multiscreenActivity.getVertexBufferObjectManager();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Properties.getAssetBasePath());
        atlasStorage = new AtlasStorage(multiscreenActivity.getFontManager(), multiscreenActivity.getTextureManager(), multiscreenActivity.getAssets());
        multiscreenActivity.getFontManager().addMappedFont(BROWN_TEXT_ID, getBrownText());
        multiscreenActivity.getFontManager().addMappedFont(BLACK_TEXT_ID, getBlackText());
        multiscreenActivity.getFontManager().addMappedFont(WHITE_TEXT_ID, getWhiteText());
        multiscreenActivity.getFontManager().addMappedFont(YELLOW_TEXT_ID, getYellowText());
        multiscreenActivity.getFontManager().addMappedFont(ARIAL_TEXT_ID, getArialBlackText());
        multiscreenActivity.getFontManager().onReload();
    }

    /**
     * Named black, but drawn in DARK_BROWN_COLOR; BLACK_TEXT_ID maps to this font.
     */
    private Font getBlackText() {
        return atlasStorage.initCyrillicFont(ABSOLUTE_FONT_SIZE, DARK_BROWN_COLOR);
    }

    private Font getBrownText() {
        return atlasStorage.initCyrillicFont(ABSOLUTE_FONT_SIZE, LIGHT_BROWN_COLOR);
    }

    private Font getWhiteText() {
        return atlasStorage.initCyrillicFont(ABSOLUTE_FONT_SIZE, Color.WHITE);
    }

    /**
     * Yellow is built inline here rather than held as a constant.
     */
    private Font getYellowText() {
        return atlasStorage.initCyrillicFont(ABSOLUTE_FONT_SIZE, new Color(255 / 255f, 245 / 255f, 102 / 255f));
    }

    /**
     * The only font built with initArialFont rather than initCyrillicFont; it is reached through
     * ARIAL_TEXT_ID by STORE_FONT.
     */
    private Font getArialBlackText() {
        return atlasStorage.initArialFont(ABSOLUTE_FONT_SIZE, DARK_BROWN_COLOR);
    }

    /**
     * Resolves the string resource to a texture path and delegates, so both overloads share the
     * same pools.
     */
    public RecyclableAdapter<SpriteMenuItem> createMenuItem(int id, int textureId) {
        String path = App.getRes().getString(textureId);
        return createMenuItem(id, path);
    }

    public RecyclableAdapter<SpriteMenuItem> createMenuItem(int id, String texturePath) {
        // Path and id are joined with no separator, so "menu/play.png" with id 3 gives
        // "menu/play.png3". The same texture used with different ids therefore gets separate
        // pools, each storing its own id.
        String key = String.format("%s%d", texturePath, id);
        // The pool and its texture are set up only on the first request for a key; later calls
        // reuse both.
        if (!menuItemsPools.containsKey(key)) {
            final MenuItemPool<RecyclableAdapter<SpriteMenuItem>> pool = new MenuItemPool<>(vertexBufferObjectManager);
            pool.setId(id);
            pool.setTexture(atlasStorage.getTexture(texturePath));
            menuItemsPools.put(key, pool);
        }
        final MenuItemPool<RecyclableAdapter<SpriteMenuItem>> pool = menuItemsPools.get(key);
        // The item may be newly made or reused. The pool is attached only when the item has none,
        // so an item that already has its pool keeps it.
        final RecyclableAdapter<SpriteMenuItem> obtainedSprite = pool.obtainPoolItem();
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }

    public RecyclableAdapter<HSprite> createSprite(Integer textureId) {
        // The resolved path is the key, so different resource ids naming the same path share one
        // pool.
        final String key = App.getRes().getString(textureId);
        if (!hSpritesPools.containsKey(key)) {
            final HSpritePool<RecyclableAdapter<HSprite>> pool = new HSpritePool<>(vertexBufferObjectManager);
            pool.setTexture(atlasStorage.getTexture(key));
            hSpritesPools.put(key, pool);
        }
        final HSpritePool<RecyclableAdapter<HSprite>> pool = hSpritesPools.get(key);
        final RecyclableAdapter<HSprite> obtainedSprite = pool.obtainPoolItem();
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }

    /**
     * Drops every pool map and destroys the vertex buffer object manager, so objects made
     * afterwards through this factory use a destroyed manager.
     */
    private void globalClear() {
        buttonSpritesPools.clear();
        hSpritesPools.clear();
        menuItemsPools.clear();
        hTiledSpritePools.clear();
        vertexBufferObjectManager.onDestroy();
        Log.d(this.getClass().getName(), "global clear method called");
    }

    /**
     * Uses one texture for both the normal and pressed states, with no world path.
     */
    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer textureId) {
        return createButtonSprite(textureId, textureId, null);
    }

    /**
     * Same texture for both states, but resolved under the given world path.
     */
    public RecyclableAdapter<ButtonSprite> createButtonSpriteFromPath(Integer textureId, Integer worldPathId) {
        return createButtonSprite(textureId, textureId, worldPathId);
    }

    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer textureDefaultId, Integer texturePressedId) {
        return createButtonSprite(textureDefaultId, texturePressedId, null);
    }

    public RecyclableAdapter<ButtonSprite> createButtonSprite(Integer textureDefaultId, Integer texturePressedId, Integer worldPathId) {
        // A null worldPathId is what the shorter overloads pass; AtlasStorage turns each id into
        // the full asset name used for both the key and the texture lookup.
        final String defPath = atlasStorage.getFullAssetName(textureDefaultId, worldPathId);
        final String pressedPath = atlasStorage.getFullAssetName(texturePressedId, worldPathId);
        // Button pools are keyed by both textures, so buttons that share a default texture but not
        // a pressed one get pools of their own.
        final String key = defPath + "|" + pressedPath;
        if (!buttonSpritesPools.containsKey(key)) {
            final ButtonPool<RecyclableAdapter<ButtonSprite>> pool = new ButtonPool<>(vertexBufferObjectManager);
            pool.setTextureNormal(atlasStorage.getTexture(defPath));
            pool.setTexturePressed(atlasStorage.getTexture(pressedPath));
            buttonSpritesPools.put(key, pool);
        }
        final ButtonPool<RecyclableAdapter<ButtonSprite>> pool = buttonSpritesPools.get(key);
        final RecyclableAdapter<ButtonSprite> obtainedSprite = pool.obtainPoolItem();
        if (!obtainedSprite.isPoolSet()) {
            obtainedSprite.setPool(pool);
        }
        return obtainedSprite;
    }

    /**
     * Not pooled: every call builds a new sprite and buffer. The texture for this path must be
     * tiled, or the cast throws ClassCastException. The buffer capacity is 30 times the tile
     * count, so 4 tiles give 120.
     */
    public RecyclableAdapter<HAnimatedSprite> createAnimatedSprite(Integer textureId) {
        String path = App.getRes().getString(textureId);
        ITiledTextureRegion tiledTexture = (ITiledTextureRegion) atlasStorage.getTexture(path);
        LowMemoryTiledSpriteVertexBufferObject tiledObject =
                new LowMemoryTiledSpriteVertexBufferObject(vertexBufferObjectManager,
                        tiledTexture.getTileCount() * 30,
                        DrawType.DYNAMIC, true,
                        Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT);
        HAnimatedSprite sprite = new HAnimatedSprite(0, 0, tiledTexture, tiledObject);
        return new RecyclableAdapter<>(sprite);
    }

    /**
     * The font is looked up by the preset's id, and the scale is applied after construction, so
     * the text is laid out at the full font size and then scaled.
     */
    public Text createText(FontProperties properties, final String text) {
        final Font font = multiScreenActivity.getFontManager().getMappedFont(properties.getFontId());
        final Text resultText = createText(font, text);
        resultText.setScale(properties.getScale());
        return resultText;
    }

    private Text createText(final IFont font, final CharSequence text) {
        return new Text(0, 0, font, text, vertexBufferObjectManager);
    }

    /**
     * getText keeps the resource as a CharSequence, which the private createText accepts directly.
     */
    public Text createText(FontProperties properties, final int textId) {
        final Text text = createText(multiScreenActivity.getFontManager().getMappedFont(properties.getFontId()), App.getRes().getText(textId));
        text.setScale(properties.getScale());
        return text;
    }

    /**
     * Rectangles are created at the origin; callers position them.
     */
    public Rectangle createRectangle(final float width, final float height) {
        return new Rectangle(0, 0, width, height, vertexBufferObjectManager);
    }

    /**
     * Relies on reflection: the class needs a public constructor taking a SpriteFactory, since
     * getConstructor finds only public ones. If that constructor is absent or any listed exception
     * occurs, the error is logged and null is returned, so callers must handle null.
     */
    public BaseIngredient createIngredient(Class<? extends BaseIngredient> theClass) {
        BaseIngredient ingredient = null;
        try {
            Constructor ctor = theClass.getConstructor(SpriteFactory.class);
            ingredient = (BaseIngredient) ctor.newInstance(this);
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            Log.e(SpriteFactory.class.getSimpleName(), e.toString());
        }
        return ingredient;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    /**
     * Reads versionName from the package manager for this app's own package. If the package is not
     * found, the error is logged and null is returned.
     */
    public String getVersion() {
        String versionName = null;
        try {
            PackageManager packageManager = multiScreenActivity.getPackageManager();
            String packageName = multiScreenActivity.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(this.getClass().toString(), e.toString());
        }
        return versionName;
    }

    /**
     * Each call makes and loads its own atlas, sized exactly to the bitmap, and a region covering
     * the whole source from (0, 0); the button is not pooled.
     */
    public RecyclableAdapter<ButtonSprite> createButtonSpriteFromBitmap(Bitmap bitmap) {
        BitmapTextureAtlasSource source = new BitmapTextureAtlasSource(bitmap);
        BitmapTextureAtlas texture = new BitmapTextureAtlas(multiScreenActivity.getTextureManager(), source.getTextureWidth(), source.getTextureHeight());
        texture.addTextureAtlasSource(source, 0, 0);
        texture.load();
        TextureRegion textureRegion = TextureRegionFactory.createFromSource(texture, source, 0, 0);
        ButtonSprite button = new ButtonSprite(0, 0, textureRegion, getVertexBufferObjectManager());
        return new RecyclableAdapter<>(button);
    }

    /**
     * Exposes the same AtlasStorage this factory uses to load textures and fonts.
     */
    public AtlasStorage getAtlasStorage() {
        return atlasStorage;
    }
}
