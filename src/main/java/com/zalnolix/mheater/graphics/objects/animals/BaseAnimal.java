/*
 * Base for animated animal figures: an entity sized from a body sprite and placed at a given
 * point, copying the body's z-index and tag. Subclasses assemble their parts and animation in
 * their own constructors. They report progress through a shared isAnimationPlaying flag that is
 * read and written under the instance lock.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import android.graphics.PointF;

import com.zalnolix.mheater.game.Events;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

public abstract class BaseAnimal<T extends Sprite> extends Entity implements IAnimal {

    protected final T body;

    protected volatile boolean isAnimationPlaying;

    public BaseAnimal(T body, PointF position) {
        super(position.x, position.y, body.getWidth(), body.getHeight());
        this.body = body;
        setZIndex(body.getZIndex());
        setTag(body.getTag());

        synchronized (this) {
            isAnimationPlaying = false;
        }
    }

    @Override
    public IEntity getEntity() {
        return this;
    }

    /**
     * Returns a fresh list of the current children, so later attach or detach calls don't change
     * it.
     */
    @Override
    public List<IEntity> getChildren() {
        List<IEntity> children = new ArrayList<>();
        for(int i = 0; i < getChildCount(); i++){
            children.add(getChildByIndex(i));
        }
        return children;
    }

    @Override
    public boolean isAnimationPlaying() {
        synchronized (this) {
            return isAnimationPlaying;
        }
    }

    protected void attachChild(IEntity... children) {
        for (IEntity child : children) {
            this.attachChild(child);
        }
    }

    protected abstract void setAnimalElementsParams();

    protected abstract void initModifiers();

    /**
     * True once any modifier sits on the body; subclasses use this to choose between registering
     * modifiers and resetting them.
     */
    protected final boolean isModifierRegistered() {
        return body.getEntityModifierCount() > 0;
    }

    @Override
    public abstract void playAnimation();

    @Override
    public abstract void setListener(Events listener);
}
