// Stand-in for AndEngine (not the real engine): an entity sized from its texture region (never drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class Sprite extends Shape {
    public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = new VertexBufferObjectAttributes();

    private final ITextureRegion mTextureRegion;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pVertexBufferObjectManager);
        mTextureRegion = pTextureRegion;
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    /**
     * Empty in this stub, so nothing is flipped; AndEngine's Sprite mirrors the texture it draws.
     */
    public void setFlipped(boolean pFlippedHorizontal, boolean pFlippedVertical) {
    }

    public void setFlippedHorizontal(boolean pFlippedHorizontal) {
    }
}
