/*
 * Abstract scene entity whose constructor builds the object through subclass hooks in a fixed
 * order: receptacle, body, body placement, extra children, part positioning, then attachment and
 * sorting.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;

import org.andengine.entity.Entity;

public abstract class MainGameObject extends Entity{

    protected SpriteFactory spriteFactory;
    protected int slotsCount;
    private PointF position;
    private BaseReceptacle receptacle;
    private HSprite body;

    public PointF getMainObjectPosition() {
        return position;
    }

    /**
     * The hooks run inside this super constructor, before any subclass field initializers, so they
     * can rely only on spriteFactory, slotsCount and position set just above; a null position
     * leaves the body where createBody() put it.
     */
    public MainGameObject(SpriteFactory spriteFactory, int slotsCount, PointF position){
        this.setZIndex(GameSceneZIndexes.HEATER_Z_INDEX);
        this.spriteFactory = spriteFactory;
        this.slotsCount = slotsCount;
        this.position = position;
        receptacle = createReceptacle();
        body = createBody();

        if(position != null) {
            body.setPosition(position.x, position.y);
        }

        createAdditionalChildren();
        setPositionOfParts();
        attachChildren();
    }

    /**
     * The body is sorted before the additional children are attached, and this entity is sorted
     * last so each child's z index takes effect.
     */
    private void attachChildren() {
        attachChild(body);
        attachChild(getReceptacle());
        getBody().sortChildren();
        attachAdditionalChildren();
        sortChildren();
    }

    public abstract Entity getInside();
    abstract public void setHeaterInsideVisible(boolean isVisible);
    abstract public void playAnimation();

    public BaseReceptacle getReceptacle() {
        return receptacle;
    }

    public HSprite getBody() {
        return body;
    }

    protected abstract BaseReceptacle createReceptacle();
    protected abstract HSprite createBody();
    protected abstract void createAdditionalChildren();
    protected abstract void attachAdditionalChildren();
    protected abstract void setPositionOfParts();
}
