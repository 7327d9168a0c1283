// Stand-in for AndEngine (not the real engine): vertex buffer of a tiled sprite (only passed through).
package org.andengine.entity.sprite.vbo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public interface ITiledSpriteVertexBufferObject {
    VertexBufferObjectManager getVertexBufferObjectManager();
}
