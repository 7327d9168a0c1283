// Stand-in for AndEngine (not the real engine): a node of the scene graph (centre position, y up).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

public interface IEntity extends IUpdateHandler, ITouchArea {
    IEntity getParent();

    void setParent(IEntity pEntity);

    boolean hasParent();

    int getTag();

    Object getUserData();

    int getZIndex();

    boolean isVisible();

    void setVisible(boolean pVisible);

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    void setWidth(float pWidth);

    void setHeight(float pHeight);

    void setRotation(float pRotation);

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScaleX(float pScaleX);

    void setScaleY(float pScaleY);

    void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

    void setColor(float pRed, float pGreen, float pBlue);

    void setAlpha(float pAlpha);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void attachChild(IEntity pEntity) throws IllegalStateException;

    boolean detachChild(IEntity pEntity);

    void detachChildren();

    void sortChildren();

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

    void resetEntityModifiers();

    float[] convertLocalCoordinatesToSceneCoordinates(float[] pCoordinates);
}
