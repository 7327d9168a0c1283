// Stand-in for AndEngine (not the real engine): a texture rectangle split into columns x rows equal
// tiles; its width and height are one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends BaseTextureRegion implements ITiledTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;
    private final float mTileWidth;
    private final float mTileHeight;

    public TiledTextureRegion(float pTextureWidth, float pTextureHeight, int pTileColumns, int pTileRows) {
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mTileWidth = pTextureWidth / pTileColumns;
        mTileHeight = pTextureHeight / pTileRows;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }
}
