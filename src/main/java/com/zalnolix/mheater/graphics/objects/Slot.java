/*
 * Holds a position and at most one ingredient, and keeps the ingredient placed on the slot
 * whenever either one changes.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;
import android.util.Log;

import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class Slot {
    private PointF position;
    private BaseIngredient ingredient;
    private boolean isEmpty = true;
    private int number;

    public Slot(PointF position) {
        this.position = position;
        Log.d(Slot.class.getSimpleName(), "Slot position X = " + this.position.x);
        Log.d(Slot.class.getSimpleName(), "Slot position Y = " + this.position.y);
    }

    public void setIngredient(BaseIngredient ingredient) {
        this.ingredient = ingredient;
        setIngredientProperties();
    }

    /**
     * Puts the ingredient at the slot x and subtracts its y offset from the slot y: slot y 200
     * with offset 15 gives y 185.
     */
    private void setIngredientProperties() {
        float positionX = position.x;
        float positionY = position.y - ingredient.getYOffset();
        ingredient.setPosition(positionX, positionY);
        isEmpty = false;
        Log.d(Slot.class.getSimpleName(), "Component = " + ingredient.toString());
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        Log.d(Slot.class.getSimpleName(), "Slot number = " + this.number);

    }

    /**
     * Moving a filled slot moves its ingredient with it.
     */
    public void setPosition(PointF position) {
        this.position = position;

        if (!isEmpty) {
            setIngredientProperties();
        }
    }

    public PointF getPosition() {
        return position;
    }

    public BaseIngredient getIngredient() {
        return ingredient;
    }

    /**
     * Detaches the ingredient from its parent but keeps the reference and the filled flag, so
     * isEmpty() still reports false afterwards.
     */
    public void clearIngredient() {
        // a slot that never got an ingredient has nothing to detach
        if (ingredient != null && ingredient.hasParent()) {
            ingredient.detachSelf();
        }

    }
}
