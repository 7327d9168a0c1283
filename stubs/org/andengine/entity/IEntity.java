// Stand-in for AndEngine (not the real engine): a node of the scene graph (centre position, y up).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.adt.color.Color;

public interface IEntity extends IUpdateHandler, ITouchArea {
    IEntity getParent();

    void setParent(IEntity pEntity);

    boolean hasParent();

    boolean detachSelf();

    int getTag();

    void setTag(int pTag);

    Object getUserData();

    void setUserData(Object pUserData);

    int getZIndex();

    void setZIndex(int pZIndex);

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    void setPosition(IEntity pOtherEntity);

    float getWidth();

    float getHeight();

    void setWidth(float pWidth);

    void setHeight(float pHeight);

    void setSize(float pWidth, float pHeight);

    float getRotation();

    void setRotation(float pRotation);

    void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScaleX(float pScaleX);

    void setScaleY(float pScaleY);

    float getScaleCenterX();

    float getScaleCenterY();

    void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

    float getRed();

    float getGreen();

    float getBlue();

    float getAlpha();

    Color getColor();

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue);

    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    void setAlpha(float pAlpha);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    IEntity getChildByTag(int pTag);

    void attachChild(IEntity pEntity) throws IllegalStateException;

    boolean detachChild(IEntity pEntity);

    IEntity detachChild(int pTag);

    void detachChildren();

    void sortChildren();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    void resetEntityModifiers();

    int getEntityModifierCount();

    boolean collidesWith(IEntity pOtherEntity);

    float[] convertLocalCoordinatesToSceneCoordinates(float[] pCoordinates);
}
