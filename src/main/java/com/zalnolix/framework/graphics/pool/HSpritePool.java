/*
 * Pools HSprite wrappers that share one texture and vertex buffer manager, and setTexture must be
 * called before the pool allocates, since each new sprite takes whatever texture is set at that
 * moment. Recycling detaches a sprite and its children so it comes back unattached, and BasePool
 * resets its properties on each obtain.
 */
package com.zalnolix.framework.graphics.pool;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HSpritePool <T extends RecyclableAdapter<HSprite>> extends BasePool<RecyclableAdapter<HSprite>> {

    private BaseTextureRegion texture;

    private VertexBufferObjectManager vertexBufferObjectManager;

    public HSpritePool(VertexBufferObjectManager vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    @Override
    protected void onHandleRecycleItem(final RecyclableAdapter<HSprite> pItem) {
        super.onHandleRecycleItem(pItem);
        // Detaching here lets the sprite be attached to a new parent after reuse, since
        // attachChild throws if the entity already has one.
        pItem.get().detachSelf();
        pItem.get().detachChildren();
    }

    @Override
    protected RecyclableAdapter<HSprite> onAllocatePoolItem() {
        HSprite sprite =  new HSprite(0f, 0f, texture, vertexBufferObjectManager);
        return new RecyclableAdapter<>(sprite);
    }

    /**
     * A new texture affects only sprites allocated afterwards; sprites already pooled keep their
     * texture.
     */
    public void setTexture(BaseTextureRegion texture) {
        if (texture == null) {
            throw new IllegalArgumentException("trying to set non existing texture!!!");
        }
        this.texture = texture;
    }
}
