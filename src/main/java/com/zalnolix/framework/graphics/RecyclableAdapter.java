/*
 * Wraps one AndEngine sprite so a GenericPool can hand it out and recycle() can send it back. Two
 * flags govern reuse: setPool sets isPoolSet once, and isRecycled blocks a second recycle until
 * resetEntityProp clears it. Reads and changes of the sprite and these flags are synchronized on
 * the sprite itself, and the remaining methods forward to the sprite through get().
 */
package com.zalnolix.framework.graphics;

import android.graphics.PointF;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.pool.GenericPool;

public class RecyclableAdapter<E extends Sprite> {

    private GenericPool pool = null;
    private boolean isRecycled;
    private boolean isPoolSet = false;
    private final E entity;

    public RecyclableAdapter(E entity) {
        this.entity = entity;
        // The sprite is reset on construction, so a new wrapper starts in the same state as a
        // reused one.
        resetEntityProp();
        isRecycled = false;
    }

    public void resetEntityProp() {
        synchronized (entity) {
            // Сброс
            entity.clearEntityModifiers();
            entity.setScale(1.0f);
            entity.clearUpdateHandlers();
            entity.detachChildren();
            entity.detachSelf();
            entity.setAlpha(1);
            entity.setColor(Color.WHITE);
            entity.setFlipped(false, false);
            entity.reset();
            // Pools call this on every obtain, so a wrapper handed out again can be recycled again.
            isRecycled = false;
        }
    }

    /**
     * Clears what a subclass keeps besides the sprite, before the adapter is built again; the
     * plain adapter keeps nothing.
     */
    public void resetParams() {
    }

    public void setPool(GenericPool pool) {
        this.pool = pool;
        isPoolSet = true;
    }

    /**
     * recycle does nothing until a pool is set, and does nothing again until the wrapper is
     * obtained from the pool again (resetEntityProp clears the flag).
     */
    public void recycle() {
        synchronized (entity) {
            // The sprite is only hidden here, not detached. It stays in its parent until
            // resetEntityProp detaches it.
            if (!isRecycled && isPoolSet) {
                entity.setVisible(false);
                pool.recyclePoolItem(this);
                isRecycled = true;
            }
        }
    }

    public boolean isPoolSet() {
        return isPoolSet;
    }

    public E get() {
        // Reads take the sprite's lock, so a caller waits while a reset or recycle on another
        // thread is in progress.
        synchronized (entity) {
            return entity;
        }
    }

    public float getWidth() {
        return get().getWidth();
    }

    public float getHeight() {
        return get().getHeight();
    }

    public float getX() {
        return get().getX();
    }

    public float getY() {
        return get().getY();
    }

    public void setPosition(final PointF pos) {
        get().setPosition(pos.x, pos.y);
    }

    public void setPosition(final IEntity pOtherEntity) {
        // Copies only the other entity's x and y; scale, rotation and parent are left unchanged.
        this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    public void setPosition(final float pX, final float pY) {
        get().setPosition(pX, pY);
    }

    public void setScale(final float pScale) {
        get().setScale(pScale);
    }

    public void setVisible(final boolean pVisible) {
        get().setVisible(pVisible);
    }

    public float getScaleX() {
        return get().getScaleX();
    }

    public float getScaleY() {
        return get().getScaleY();
    }

    public void setZIndex(final int pZIndex) {
        get().setZIndex(pZIndex);
    }

    public void setTag(final int pTag) {
        get().setTag(pTag);
    }

    public void setRotation(final int pRotation) {
        get().setRotation(pRotation);
    }

    public void setFlippedHorizontal(final boolean pFlipped) {
        get().setFlippedHorizontal(pFlipped);
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        get().registerEntityModifier(pEntityModifier);
    }

    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
        get().setScaleCenter(pScaleCenterX, pScaleCenterY);
    }

    public void setAlpha(final float pAlpha) {
        get().setAlpha(pAlpha);
    }

    public boolean hasParent() {
        return get().hasParent();
    }

    public void attachChild(IEntity child) {
        get().attachChild(child);
    }

    public void detachSelf() {
        get().detachSelf();
    }

    public boolean isVisible() {
        return get().isVisible();
    }

    public void setWidth(float width) {
        get().setWidth(width);
    }

    public void setHeight(float height) {
        get().setHeight(height);
    }
}
