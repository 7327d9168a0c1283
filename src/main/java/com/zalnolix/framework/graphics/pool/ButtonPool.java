/*
 * Pool of ButtonSprite objects wrapped in RecyclableAdapter; each new button is made at the origin
 * from the two stored textures, and a recycled one is taken off its parent and emptied of
 * children.
 */
package com.zalnolix.framework.graphics.pool;

import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pool of buttons that share one normal and one pressed texture, set before the first allocation.
 */
public class ButtonPool <T extends RecyclableAdapter<ButtonSprite>> extends BasePool<RecyclableAdapter<ButtonSprite>> {

    private BaseTextureRegion textureNormal;

    private BaseTextureRegion texturePressed;

    private VertexBufferObjectManager vertexBufferObjectManager;

    public ButtonPool(VertexBufferObjectManager vertexBufferObjectManager) {
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    @Override
    protected void onHandleRecycleItem(final RecyclableAdapter<ButtonSprite> pItem) {
        super.onHandleRecycleItem(pItem);
        // Detaching here means a button handed out again never starts inside its old parent.
        pItem.get().detachSelf();
        // Children added while in use are dropped, so reuse starts bare.
        pItem.get().detachChildren();
    }

    @Override
    protected RecyclableAdapter<ButtonSprite> onAllocatePoolItem() {
        // The textures are read only here, so a later change affects only buttons allocated
        // afterwards.
        ButtonSprite button = new ButtonSprite(0f, 0f, textureNormal, texturePressed, vertexBufferObjectManager);
        return new RecyclableAdapter<>(button);
    }

    public void setTextureNormal(BaseTextureRegion textureNormal) {
        this.textureNormal = textureNormal;
    }

    public void setTexturePressed(BaseTextureRegion texturePressed) {
        this.texturePressed = texturePressed;
    }
}
