/*
 * Keeps a registry that maps full asset paths to the texture atlases they belong to, and builds
 * each atlas only when it is first needed. A subclass declares textures through addTexturesToAtlas
 * or addTextureToAtlas, which resolve resource ids to asset paths, optionally under a world
 * folder, and register the target atlas. getTexture looks a path up and, if its region is not yet
 * created, builds the whole atlas it sits on, so every texture on that atlas gets its region in
 * one pass. loadAllAtlases does the same build for every registered atlas up front.
 */
package com.zalnolix.framework.graphics;

import android.content.res.AssetManager;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.common.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public abstract class BaseAtlasStorage {

    protected final TextureManager textureManager;
    /**
     * Each atlas appears once here, however many textures are added to it; loadAllAtlases walks
     * this set.
     */
    private Set<BuildableBitmapTextureAtlas> registeredAtlases;
    /**
     * Registering the same path twice keeps only the later entry.
     */
    private HashMap<String, TextureWithAtlas> textures; // Key is asset path, value is TextureWithAtlas containing BuildableBitmapTextureAtlas
    protected final AssetManager assetManager;
    /**
     * Appended to on every addTexturesToAtlas call and not deduplicated; atlases given only to
     * addTextureToAtlas directly are not listed here.
     */
    protected ArrayList<ITexture> atlases = new ArrayList<ITexture>();
    /**
     * Edge length used by the atlas() overloads that take no size; atlases are always square.
     */
    private final int defaultAtlasSize;

    public BaseAtlasStorage(TextureManager textureManager, AssetManager assetManager, int defaultAtlasSize) {
        this.assetManager = assetManager;
        this.defaultAtlasSize = defaultAtlasSize;
        this.textureManager = textureManager;
        this.registeredAtlases = new HashSet<BuildableBitmapTextureAtlas>();
        this.textures=  new HashMap<String, TextureWithAtlas>();
    }


    public List<ITexture> getAtlases() {
        return atlases;
    }

    protected HashMap<String, TextureWithAtlas> getTextures() {
        return textures;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    /**
     * Subclasses declare their textures here, normally through addTexturesToAtlas with atlases
     * made by the atlas() helpers.
     */
    protected abstract void addTexturesToAtlases();

    protected BuildableBitmapTextureAtlas atlas() {
        return atlas(defaultAtlasSize);
    }

    protected BuildableBitmapTextureAtlas atlas(int atlasSize) {
        // Without an explicit format, atlases use RGBA_4444.
        return atlas(atlasSize, BitmapTextureFormat.RGBA_4444);
    }

    protected BuildableBitmapTextureAtlas atlas(BitmapTextureFormat textureFormat) {
        return atlas(defaultAtlasSize, textureFormat);
    }

    protected BuildableBitmapTextureAtlas atlas(int atlasSize, BitmapTextureFormat textureFormat) {
        // Width and height both equal atlasSize, with bilinear filtering and premultiplied alpha.
        return new BuildableBitmapTextureAtlas(textureManager, atlasSize, atlasSize, textureFormat, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    }

    /**
     * Getter for loaded textures. This method also loads texture if it wasn't loaded yet
     *
     * @param textureName path of the texture you want to load; path should be defined in AtlasStorage
     * @return textureRegion
     * @throws IllegalArgumentException if name is incorrect or not defined in AtlasStorage
     */
    public BaseTextureRegion getTexture(String textureName) {
        // The name must match the key exactly as getFullAssetName produced it, including any world
        // folder prefix.
        if (!getTextures().containsKey(textureName))
            throw new IllegalArgumentException(String.format("No texture here or path is invalid: %s\nCheck if the path is correct and define it at AtlasStorage", textureName));

        TextureWithAtlas textureWithAtlas = getTextures().get(textureName);

        // A missing region means the owning atlas was never built; building it fills this region
        // and those of every other unbuilt texture on the same atlas, so later calls return
        // straight away.
        if (!textureWithAtlas.isTextureRegionSet()) {
            buildAtlas(textureWithAtlas.getAtlas());
        }

        //return texture region for this texture from the same atlas
        return textureWithAtlas.getTextureRegion();
    }

    protected void buildAtlas(BuildableBitmapTextureAtlas atlas) {
        // Scans all registered textures and picks those whose atlas is this exact object
        // (reference comparison) and whose region is still unset.
        for (Map.Entry<String, TextureWithAtlas> entry : textures.entrySet()) {
            TextureWithAtlas value = entry.getValue();
            String key = entry.getKey();

            if (value.getAtlas() == atlas && !value.isTextureRegionSet()) {   //this texture is unloaded and we have to load it
                // Plain entries become a single region; tiled entries are split using the stored
                // columns and rows.
                if (!value.isTiled()) {
                    TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(value.getAtlas(), assetManager, key);
                    value.setTextureRegion(region);
                } else {
                    TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(value.getAtlas(), assetManager, key, value.getColumns(), value.getRows());
                    value.setTextureRegion(region);
                }
            }
        }

        try {
            // The regions are only placed on the atlas here; the three arguments set the border
            // spacing and the spacing and padding between sources. Loading then sends the packed
            // bitmap to the texture manager.
            atlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
            atlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    public void loadAllAtlases() {
        for (BuildableBitmapTextureAtlas atlas : registeredAtlases) {
            buildAtlas(atlas);
        }
    }

    protected String getFullAssetName(int asset) {
        return App.getRes().getString(asset);
    }

    /**
     * With a null worldId the result is just the resource string for textureId; otherwise it is
     * the world's resource string combined with it as a parent folder by Helpers.Path.combine.
     */
    public String getFullAssetName(int textureId, Integer worldId){
        if (worldId == null) {
            return (getFullAssetName(textureId));
        }
        String worldNode = App.getRes().getString(worldId);
        return Helpers.Path.combine(worldNode, getFullAssetName(textureId));

    }

    /**
     * Argument order is rows then cols, passed on unchanged to the tiled addTextureToAtlas
     * overload.
     */
    protected TiledTexture tiled(int assetId, int rows, int cols) {
        TiledTexture tt = new TiledTexture();
        tt.textureId = assetId;
        tt.rows = rows;
        tt.cols = cols;
        return tt;
    }

    protected TextureWithWorld withWorld(int textureId, int worldId) {
        TextureWithWorld tww = new TextureWithWorld();
        tww.textureId = textureId;
        tww.worldId = worldId;
        return tww;
    }

    /**
     * Each argument may be a plain Integer resource id, a TiledTexture or a TextureWithWorld;
     * arguments of any other type are skipped without error.
     */
    protected void addTexturesToAtlas(BuildableBitmapTextureAtlas atlas, Object... args) {
        atlases.add(atlas);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                addTextureToAtlas(atlas, (Integer) arg);
            } else if (arg instanceof TiledTexture) {
                TiledTexture tt = (TiledTexture) arg;
                addTextureToAtlas(atlas, tt.textureId, tt.rows, tt.cols);
            } else if (arg instanceof TextureWithWorld) {
                TextureWithWorld tww = (TextureWithWorld) arg;
                addTextureToAtlas(atlas, tww.textureId, tww.worldId);
            }
        }
    }

    protected void addTextureToAtlas(BuildableBitmapTextureAtlas atlas, int textureId) {
        addTextureToAtlas(atlas, textureId, null);
    }

    protected void addTextureToAtlas(BuildableBitmapTextureAtlas atlas, int textureId, Integer worldId) {
        if (!registeredAtlases.contains(atlas)) {
            registeredAtlases.add(atlas);
        }

        // A fresh entry with no region is stored each time, so adding a path again drops any
        // region it already had.
        textures.put(getFullAssetName(textureId, worldId), new TextureWithAtlas(atlas));
    }

    protected void addTextureToAtlas(BuildableBitmapTextureAtlas atlas, int textureId, int rows, int columns) {
        if (!registeredAtlases.contains(atlas)) {
            registeredAtlases.add(atlas);
        }

        // Tiled entries are keyed without a world folder, so getTexture must be called with the
        // plain asset name.
        textures.put(getFullAssetName(textureId), new TextureWithAtlas(atlas, rows, columns));
    }

    public class TiledTexture {
        public int textureId;
        public int rows;
        public int cols;

        protected TiledTexture() {}
    }

    protected class TextureWithWorld {
        public int textureId;
        public int worldId;
    }

    /**
     * Pairs one registered path with its atlas and, once the atlas is built, its region; rows and
     * columns are filled only for tiled entries.
     */
    public class TextureWithAtlas {
        private Integer rows = null;
        private Integer columns = null;
        private BaseTextureRegion textureRegion = null;

        private final boolean isTiled;

        public BaseTextureRegion getTextureRegion() {
            return textureRegion;
        }

        public BuildableBitmapTextureAtlas getAtlas() {
            return atlas;
        }

        private BuildableBitmapTextureAtlas atlas;

        public TextureWithAtlas(BuildableBitmapTextureAtlas atlas) {
            isTiled = false;
            this.atlas = atlas;
        }

        public TextureWithAtlas(BuildableBitmapTextureAtlas atlas, int rows, int columns) {
            this.atlas = atlas;
            this.rows = rows;
            this.columns = columns;
            isTiled = true;
        }

        public void setTextureRegion(BaseTextureRegion textureRegion) {
            this.textureRegion = textureRegion;
        }

        public boolean isTextureRegionSet() {
            return textureRegion != null;
        }

        private boolean isTiled() {
            return isTiled;
        }

        /**
         * rows is unboxed here, so this is only usable on tiled entries; a plain entry holds null.
         */
        public int getRows() {
            return rows;
        }

        public int getColumns() {
            return columns;
        }
    }
}
