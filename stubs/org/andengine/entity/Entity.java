// Stand-in for AndEngine (not the real engine): scene-graph node keeping position (centre, y up), size, scale,
// rotation, colour, tree, update handlers and entity modifiers; no drawing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Transforms are worked out from the fields on each conversion. AndEngine's Entity keeps them in
 * cached matrices instead.
 */
public class Entity implements IEntity {
    private static final int TAG_INVALID = Integer.MIN_VALUE;

    private IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

    private int mTag = TAG_INVALID;
    private Object mUserData;
    private int mZIndex;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;

    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;

    private float mRotation;
    private float mRotationCenterX = 0.5f;
    private float mRotationCenterY = 0.5f;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX = 0.5f;
    private float mScaleCenterY = 0.5f;

    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // Tree

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    @Override
    public boolean hasParent() {
        return mParent != null;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public IEntity getChildByTag(int pTag) {
        for (int i = mChildren.size() - 1; i >= 0; i--) {
            if (mChildren.get(i).getTag() == pTag) {
                return mChildren.get(i);
            }
        }
        return null;
    }

    @Override
    public void attachChild(IEntity pEntity) throws IllegalStateException {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        // Neither this method nor detachChild calls onAttached or onDetached on the child, as
        // AndEngine's Entity does.
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        if (mChildren.remove(pEntity)) {
            pEntity.setParent(null);
            return true;
        }
        return false;
    }

    public IEntity detachChild(int pTag) {
        final IEntity child = getChildByTag(pTag);
        if (child != null) {
            detachChild(child);
        }
        return child;
    }

    @Override
    public void detachChildren() {
        for (IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    /** Stable sort of the children by z-index. */
    @Override
    public void sortChildren() {
        Collections.sort(mChildren, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
    }

    // Properties

    @Override
    public int getTag() {
        return mTag;
    }

    public void setTag(int pTag) {
        mTag = pTag;
    }

    @Override
    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(Object pUserData) {
        mUserData = pUserData;
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setY(float pY) {
        mY = pY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setPosition(IEntity pOtherEntity) {
        setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    @Override
    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    public void setSize(float pWidth, float pHeight) {
        setWidth(pWidth);
        setHeight(pHeight);
    }

    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    /** Relative to the size: (0.5, 0.5) is the centre. */
    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    @Override
    public float getScaleX() {
        return mScaleX;
    }

    @Override
    public float getScaleY() {
        return mScaleY;
    }

    @Override
    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setScaleX(float pScaleX) {
        mScaleX = pScaleX;
    }

    @Override
    public void setScaleY(float pScaleY) {
        mScaleY = pScaleY;
    }

    public float getScaleCenterX() {
        return mScaleCenterX;
    }

    public float getScaleCenterY() {
        return mScaleCenterY;
    }

    /** Relative to the size: (0.5, 0.5) is the centre. */
    @Override
    public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public Color getColor() {
        // Returns a new Color built from the four fields, so changing it leaves the entity as it
        // was. AndEngine returns the entity's own Color object.
        return new Color(mRed, mGreen, mBlue, mAlpha);
    }

    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    // Update

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    @Override
    public void resetEntityModifiers() {
        for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.reset();
        }
    }

    public int getEntityModifierCount() {
        return mEntityModifiers.size();
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Update handlers, then entity modifiers, then children; whatever is removed meanwhile is skipped. */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler updateHandler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
            if (mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        final IEntityModifier[] modifiers = mEntityModifiers.toArray(new IEntityModifier[0]);
        for (int i = modifiers.length - 1; i >= 0; i--) {
            final IEntityModifier modifier = modifiers[i];
            if (mEntityModifiers.contains(modifier)) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        for (IEntity child : mChildren.toArray(new IEntity[0])) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** Back to visible, updating, unrotated, unscaled, default centres and colour, modifiers replayed; children too. */
    @Override
    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mRotation = 0;
        mScaleX = 1;
        mScaleY = 1;
        mRotationCenterX = 0.5f;
        mRotationCenterY = 0.5f;
        mScaleCenterX = 0.5f;
        mScaleCenterY = 0.5f;
        setColor(Color.WHITE);
        resetEntityModifiers();
        for (int i = mChildren.size() - 1; i >= 0; i--) {
            mChildren.get(i).reset();
        }
    }

    // Touch and geometry

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** Whether the scene point falls inside this entity's (scaled, rotated) rectangle. */
    @Override
    public boolean contains(float pX, float pY) {
        final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    /** Bounding boxes in scene coordinates overlap. */
    public boolean collidesWith(IEntity pOtherEntity) {
        // Compares axis-aligned boxes around the transformed corners. The comparisons are strict,
        // so boxes that only share an edge do not collide. For rotated entities this can report
        // overlaps that AndEngine's shapes would not, since they test the rotated rectangles
        // themselves.
        final float[] bounds = getSceneBounds(this);
        final float[] otherBounds = getSceneBounds(pOtherEntity);
        return bounds[0] < otherBounds[2] && otherBounds[0] < bounds[2]
                && bounds[1] < otherBounds[3] && otherBounds[1] < bounds[3];
    }

    /** Local coordinates run from this entity's bottom-left corner, y up. */
    @Override
    public float[] convertLocalCoordinatesToSceneCoordinates(float[] pCoordinates) {
        // Returns a new array on every call, while AndEngine returns a shared temporary array that
        // its next conversion overwrites. Because of the cast, every entity up the parent chain
        // must be an Entity here.
        float[] point = {pCoordinates[0], pCoordinates[1]};
        for (IEntity entity = this; entity != null; entity = entity.getParent()) {
            point = ((Entity) entity).convertLocalToParent(point[0], point[1]);
        }
        return point;
    }

    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
        // Walks from the root down, undoing each ancestor's placement, rotation and scale in turn.
        // Like the reverse conversion, it returns a fresh array instead of AndEngine's shared
        // temporary one.
        final ArrayList<Entity> chain = new ArrayList<>();
        for (IEntity entity = this; entity != null; entity = entity.getParent()) {
            chain.add((Entity) entity);
        }
        float[] point = {pX, pY};
        for (int i = chain.size() - 1; i >= 0; i--) {
            point = chain.get(i).convertParentToLocal(point[0], point[1]);
        }
        return point;
    }

    private static float[] getSceneBounds(IEntity pEntity) {
        final float w = ((Entity) pEntity).mWidth;
        final float h = ((Entity) pEntity).mHeight;
        final float[][] corners = {{0, 0}, {w, 0}, {0, h}, {w, h}};
        final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] corner : corners) {
            final float[] point = pEntity.convertLocalCoordinatesToSceneCoordinates(corner);
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }

    // Scale about the scale centre, rotate clockwise (degrees) about the rotation centre, then place the centre at (x, y).
    private float[] convertLocalToParent(float pX, float pY) {
        final float width = mWidth;
        final float height = mHeight;
        final float scaleCenterX = mScaleCenterX * width;
        final float scaleCenterY = mScaleCenterY * height;
        final float x = scaleCenterX + (pX - scaleCenterX) * mScaleX;
        final float y = scaleCenterY + (pY - scaleCenterY) * mScaleY;
        final float[] rotated = rotate(x, y, -mRotation);
        return new float[]{rotated[0] + mX - width * 0.5f, rotated[1] + mY - height * 0.5f};
    }

    private float[] convertParentToLocal(float pX, float pY) {
        final float width = mWidth;
        final float height = mHeight;
        final float[] rotated = rotate(pX - (mX - width * 0.5f), pY - (mY - height * 0.5f), mRotation);
        final float scaleCenterX = mScaleCenterX * width;
        final float scaleCenterY = mScaleCenterY * height;
        return new float[]{scaleCenterX + (rotated[0] - scaleCenterX) / mScaleX, scaleCenterY + (rotated[1] - scaleCenterY) / mScaleY};
    }

    // Turns the point about the rotation centre by the angle in degrees (counter-clockwise for a positive angle).
    private float[] rotate(float pX, float pY, float pDegrees) {
        if (pDegrees == 0) {
            return new float[]{pX, pY};
        }
        final float rotationCenterX = mRotationCenterX * mWidth;
        final float rotationCenterY = mRotationCenterY * mHeight;
        final double angle = Math.toRadians(pDegrees);
        final float cos = (float) Math.cos(angle);
        final float sin = (float) Math.sin(angle);
        final float dx = pX - rotationCenterX;
        final float dy = pY - rotationCenterY;
        return new float[]{rotationCenterX + dx * cos - dy * sin, rotationCenterY + dx * sin + dy * cos};
    }
}
