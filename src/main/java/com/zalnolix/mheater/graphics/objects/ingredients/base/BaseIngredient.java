/*
 * Sprite base for draggable ingredients. The constructor builds the visible sprite and a second
 * copy from the factory, tags it, and adds a hidden caption label when getCaptionId is nonzero.
 * Touches are not handled here but forwarded, by phase, to the touch listener. uniformMotion
 * scales and moves in parallel, then restores the default z-index and notifies the motion-end
 * listener, while scaleUp enlarges the sprite in place. A return to the shelf needs
 * saveShelfPosition first, and every z-index change needs an attached parent.
 */
package com.zalnolix.mheater.graphics.objects.ingredients.base;

import android.graphics.PointF;
import android.util.Log;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.mheater.App;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.game.base.IOnIngredientTouchListener;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.Suseky;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseElasticOut;

public abstract class BaseIngredient extends HSprite {
    /**
     * Absolute target scale for scaleUp, not a multiplier of the current scale.
     */
    private static final float SCALE_FACTOR = 1.08f;
    /**
     * Speed in scene units per second; travel time is distance divided by this.
     */
    private static final float MOVE_SPEED = 600;
    private static final float SCALE_DURATION = 0.6f;
    private static final float LABEL_Y_OFFSET = 1.2f;
    private static final float LABEL_ALPHA = 0.8f;
    private IOnIngredientTouchListener onIngredientTouchListener;
    protected SpriteFactory spriteFactory;
    protected HSprite originalSprite;
    protected float yOffset = 0;
    private PointF positionOnShelf;
    /**
     * Scale recorded on the first scaleUp call; zero means nothing has been recorded yet.
     */
    private float oldScaleValue = 0;
    private boolean isScaledUp;
    private String texturePath;
    /**
     * Last event passed to onAreaTouched, including events received while hidden; exposed through
     * getTouchEvent.
     */
    private TouchEvent touchEvent;
    private boolean isInMixer;
    private int textureId;

    public boolean isInMixer() {
        return isInMixer;
    }

    public void setInMixer(boolean inMixer) {
        isInMixer = inMixer;
    }


    public String getTexturePath() {
        return texturePath;
    }

    public int getTextureId()
    {
        return textureId;
    }

    public abstract int getCaptionId();

    public interface IOnMotionEndListener {
        void onIngredientMotionEnd(BaseIngredient ingredient);
    }

    private Rectangle label;

    private IOnMotionEndListener motionEndListener;

    /**
     * Two sprites come from the factory: one becomes this sprite and the other is kept as
     * originalSprite. getCaptionId runs here, before any subclass constructor body, so overrides
     * must return a value that needs no subclass fields.
     */
    public BaseIngredient(SpriteFactory spriteFactory, Integer textureId) {
        super(spriteFactory.createSprite(textureId).get());
        this.spriteFactory = spriteFactory;
        // textureId is a string resource, and its text is kept as the texture path.
        this.texturePath = App.getRes().getString(textureId);
        this.textureId = textureId;
        originalSprite = spriteFactory.createSprite(textureId).get();
        setTag(Events.INGREDIENT);
        setZIndex(GameSceneZIndexes.INGREDIENT_DEFAULT_INDEX);
        if (getCaptionId() != 0) {
            createLabel();
        }
        isInMixer = false;
    }

    /**
     * Subclasses return a new instance from the same factory, so position, scale, flags and
     * listeners are not carried over.
     */
    @Override
    public abstract BaseIngredient clone();

    /**
     * The label is sized to the caption text. Example: a sprite height of 100 and a label height
     * of 30 put the label at y = 100 * 1.2 + 30 * 0.2 = 126, with the text centred inside the
     * rectangle. It starts hidden.
     */
    private void createLabel() {
        Text labelText = spriteFactory.createText(SpriteFactory.RECIPE_FONT, getCaptionId());
        label = spriteFactory.createRectangle(labelText.getWidth(), labelText.getHeight());
        label.setAlpha(LABEL_ALPHA);
        label.setPosition(getCenterX(), getHeight() * LABEL_Y_OFFSET + label.getHeight() * 0.2f);
        label.setVisible(false);
        labelText.setPosition(label.getWidth() * 0.5f, label.getHeight() * 0.5f);
        label.attachChild(labelText);
        attachChild(label);
    }

    public void setLabelVisible(boolean visible) {
        // Ingredients whose caption id is 0 have no label, so the call does nothing for them.
        if (label != null) {
            label.setVisible(visible);
        }
    }

    /**
     * In base ingredient class we forwards touch event to listener, instead
     * processing it
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        touchEvent = pSceneTouchEvent;
        if (isVisible()) {
            if (pSceneTouchEvent.isActionUp()) {
                if (onIngredientTouchListener != null) onIngredientTouchListener.onTouchUp(this);
            } else if (pSceneTouchEvent.isActionMove()) {
                if (onIngredientTouchListener != null) onIngredientTouchListener.onTouchMove(this);
            } else if (pSceneTouchEvent.isActionDown()) {
                if (onIngredientTouchListener != null) onIngredientTouchListener.onTouchDown(this);
            }
        }
        // A hidden ingredient notifies no listener and reports the touch as not handled.
        return isVisible();
    }

    public void setIngredientTouchListener(Events listener) {
        this.onIngredientTouchListener = listener;
    }

    public void saveShelfPosition() {
        positionOnShelf = new PointF(getX(), getY());
    }

    /**
     * positionOnShelf must already be set by saveShelfPosition. The target scale is always
     * Suseky.INGREDIENTS_SCALE.
     */
    public void uniformMotionToShelf() {
        uniformMotion(positionOnShelf.x, positionOnShelf.y, Suseky.INGREDIENTS_SCALE);
    }

    public void uniformMotion(float toX, float toY, float destScale) {
        // Example: a move from (0, 0) to (300, 400) covers a distance of 500 and takes 500 / 600 ≈
        // 0.83 s.
        float diagonal = (float) (Math.sqrt(Math.pow((toX - getX()), 2) + Math.pow((toY - getY()), 2)));
        float time = diagonal / MOVE_SPEED;
        // A zero distance would give a zero duration, so 0.01 s is used to keep the duration
        // positive.
        if (time == 0) {
            time = 0.01f;
        }

        // Removes any running scaleUp or earlier motion, so only this animation changes scale and
        // position.
        this.clearEntityModifiers();

        this.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(time, this.getScaleX(), destScale),
                new MoveModifier(time, getX(), getY(), toX, toY) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        // The ingredient must still be attached here, because the z-index reset
                        // sorts the parent's children.
                        setDefaultZIndex();
                        if (motionEndListener != null) {
                            motionEndListener.onIngredientMotionEnd(BaseIngredient.this);
                        }
                    }
                }));
        // Cleared as soon as the motion starts, not when it ends.
        isScaledUp = false;
    }

    public void setMotionEndListener(IOnMotionEndListener listener) {
        this.motionEndListener = listener;
    }

    public void setDefaultZIndex() {
        setZIndex(GameSceneZIndexes.INGREDIENT_DEFAULT_INDEX);
        // setZIndex alone does not reorder drawing; sorting the parent's children applies the new
        // order.
        getParent().sortChildren();
    }

    public void setMaxZIndex() {
        setZIndex(GameSceneZIndexes.INGREDIENT_MAX_INDEX);
        getParent().sortChildren();
    }

    public float getYOffset() {
        return yOffset;
    }

    public TouchEvent getTouchEvent() {
        return touchEvent;
    }

    public void scaleUp() {
        isScaledUp = true;
        // Only the first scale is recorded, so every call animates from it. For example, it runs
        // from 0.5 to 1.08 even when the sprite is already enlarged.
        if (oldScaleValue == 0) {
            oldScaleValue = getScaleX();
        }
        Log.i(getClass().getSimpleName(), String.format("old scale value = %f", oldScaleValue));

        clearEntityModifiers();

        ScaleModifier scaleModifier = new ScaleModifier(SCALE_DURATION, oldScaleValue, SCALE_FACTOR, EaseElasticOut.getInstance());
        // Removes the modifier once the elastic ease has finished.
        scaleModifier.setAutoUnregisterWhenFinished(true);
        registerEntityModifier(scaleModifier);
    }

    /**
     * Default visibility flags; a subclass may override either one to hide the ingredient in that
     * place.
     */
    public boolean showInSuseky() {
        return true;
    }

    public boolean showInRecipe() {
        return true;
    }

    public boolean isScaledUp() {
        return isScaledUp;
    }
}
