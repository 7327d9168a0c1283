/*
 * Tiled sprite that adds nothing to TiledSprite; its constructor passes position, tiled region and
 * buffer manager straight through.
 */
package com.zalnolix.framework.graphics;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tiled sprite for HTiledSpritePool.
 */
public class HTiledSprite extends TiledSprite {

    /**
     * Same arguments as TiledSprite's matching constructor, in the same order.
     */
    public HTiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }
}
