// Stand-in for AndEngine (not the real engine): a sprite showing one tile of a tiled region (sized as one tile).
package org.andengine.entity.sprite;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
        this(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject.getVertexBufferObjectManager());
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    /**
     * Only stores the index here; AndEngine also changes which tile the sprite draws.
     */
    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public int getTileCount() {
        return getTextureRegion() instanceof ITiledTextureRegion ? ((ITiledTextureRegion) getTextureRegion()).getTileCount() : 1;
    }
}
