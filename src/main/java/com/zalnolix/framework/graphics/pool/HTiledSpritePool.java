/*
 * Pools HTiledSprite wrappers built from one tiled texture, which must be set through setTexture
 * before allocation. Every obtained sprite is put back on tile 0 and has its properties reset by
 * BaseHPool, so a frame left over from earlier use does not carry over.
 */
package com.zalnolix.framework.graphics.pool;

import com.zalnolix.framework.graphics.HTiledSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HTiledSpritePool <T extends RecyclableAdapter<HTiledSprite>> extends BaseHPool<RecyclableAdapter<HTiledSprite>> {

    private TiledTextureRegion texture;

    private VertexBufferObjectManager vertexBufferObjectManager;

    public HTiledSpritePool(VertexBufferObjectManager vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    @Override
    protected void onHandleObtainItem(final RecyclableAdapter<HTiledSprite> pItem) {
        super.onHandleObtainItem(pItem);
        // E.g. a sprite recycled while showing tile 3 comes back showing tile 0.
        pItem.get().setCurrentTileIndex(0);
    }

    @Override
    protected RecyclableAdapter<HTiledSprite> onAllocatePoolItem() {
        HTiledSprite sprite =  new HTiledSprite(0f, 0f, this.texture, vertexBufferObjectManager);
        return new RecyclableAdapter<>(sprite);
    }

    /**
     * The texture is read only when a new sprite is allocated, so sprites already pooled keep the
     * old one.
     */
    public void setTexture(TiledTextureRegion texture) {
        this.texture = texture;
    }
}
