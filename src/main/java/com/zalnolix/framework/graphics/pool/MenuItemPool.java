/*
 * Pools SpriteMenuItem wrappers, and both the texture and the id are read only when a new item is
 * allocated, so both must be set first. Recycling detaches an item and its children, and BasePool
 * resets properties on each obtain.
 */
package com.zalnolix.framework.graphics.pool;

import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuItemPool <T extends RecyclableAdapter<SpriteMenuItem>> extends BasePool<RecyclableAdapter<SpriteMenuItem>> {

    private BaseTextureRegion texture;

    private VertexBufferObjectManager vertexBufferObjectManager;

    private int id;

    public MenuItemPool(VertexBufferObjectManager vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    @Override
    protected void onHandleRecycleItem(final RecyclableAdapter<SpriteMenuItem> pItem) {
        super.onHandleRecycleItem(pItem);
        // Detaching lets the item be attached to another menu after reuse.
        pItem.get().detachSelf();
        pItem.get().detachChildren();
    }

    @Override
    protected RecyclableAdapter<SpriteMenuItem> onAllocatePoolItem() {
        // Recycled items keep the id they were built with: after setId(3) an allocation gives id
        // 3, and after setId(4) an obtain may still return that id-3 item.
        SpriteMenuItem menuItem = new SpriteMenuItem(id, texture, vertexBufferObjectManager);
        return new RecyclableAdapter<>(menuItem);
    }

    public void setTexture(BaseTextureRegion texture) {
        this.texture = texture;
    }

    public void setId(int id) {
        this.id = id;
    }
}
