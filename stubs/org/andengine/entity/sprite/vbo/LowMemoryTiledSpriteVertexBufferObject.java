// Stand-in for AndEngine (not the real engine): a tiled sprite vertex buffer; it only keeps its manager.
package org.andengine.entity.sprite.vbo;

import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class LowMemoryTiledSpriteVertexBufferObject implements ITiledSpriteVertexBufferObject {
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    /**
     * Capacity, draw type and attributes are ignored here; AndEngine builds a vertex buffer from
     * them.
     */
    public LowMemoryTiledSpriteVertexBufferObject(VertexBufferObjectManager pVertexBufferObjectManager, int pCapacity, DrawType pDrawType, boolean pAutoDispose, VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    @Override
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
