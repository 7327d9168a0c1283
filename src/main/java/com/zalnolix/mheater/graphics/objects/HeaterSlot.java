/*
 * Holds at most one ingredient and moves it onto the slot's position in scene coordinates. Slot
 * coordinates are local to the parent, so the slot must be attached before an ingredient is put in
 * or coordinates are read.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import org.andengine.entity.Entity;

public class HeaterSlot extends Entity {

    private static final float SLOT_SCALE = 0.95f;

    private BaseIngredient ingredient = null;

    public void putIngredient(BaseIngredient ingredient) {
        // Animates by default.
        putIngredient(ingredient, true);
    }

    public void putIngredient(BaseIngredient ingredient, boolean isAnimate) {
        this.ingredient = ingredient;
        this.ingredient.setInMixer(true);
        if (!hasParent()) {
            throw new IllegalArgumentException("slot has no parent");
        }

        float[] xy = {getX(), getY()};
        // slot position is local to the parent, convert it to scene coordinates
        xy = getParent().convertLocalCoordinatesToSceneCoordinates(xy);

        if (isAnimate) {
            // Target scale is 0.95 times Suseky.INGREDIENTS_SCALE, so ingredients in a slot show
            // slightly smaller than that scale.
            ingredient.uniformMotion(xy[0], xy[1], SLOT_SCALE * Suseky.INGREDIENTS_SCALE);
        } else {
            ingredient.setPosition(xy[0], xy[1]);
            ingredient.setScale(SLOT_SCALE * Suseky.INGREDIENTS_SCALE);
        }
    }

    public PointF getSceneCoordinates() {
        if (!hasParent()) {
            throw new IllegalArgumentException("slot has no parent");
        }

        // Returns a new PointF on each call, so callers may modify it.
        PointF sceneCoord = new PointF(getX(), getY());

        float[] xy = {sceneCoord.x, sceneCoord.y};
        xy = getParent().convertLocalCoordinatesToSceneCoordinates(xy);

        sceneCoord.x = xy[0];
        sceneCoord.y = xy[1];

        return sceneCoord;

    }

    public void clear() {
        // Only drops the reference: the ingredient stays attached, positioned and marked as in the
        // mixer.
        this.ingredient = null;
    }

    public BaseIngredient getIngredient() {
        return ingredient;
    }

    public boolean isEmpty() {
        return ingredient == null;
    }

}
