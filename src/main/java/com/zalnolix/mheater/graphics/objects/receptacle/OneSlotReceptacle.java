/*
 * A single-slot receptacle in which a newly placed ingredient pushes out the one already there.
 */
package com.zalnolix.mheater.graphics.objects.receptacle;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

public class OneSlotReceptacle extends BaseReceptacle {

    public OneSlotReceptacle(SpriteFactory spriteFactory) {
        super(spriteFactory, 1);
    }

    /**
     * The slot must be cleared before putIngredientInEmptySlot runs, because that method skips
     * occupied slots. The displaced ingredient is sent back with uniformMotionToShelf.
     */
    public void putIngredient(final BaseIngredient newIngredient) {

        if (!getSlots().get(0).isEmpty()) {
            BaseIngredient baseIngredient = getSlots().get(0).getIngredient();
            getSlots().get(0).clear();
            baseIngredient.uniformMotionToShelf();
        }
        putIngredientInEmptySlot(newIngredient);
    }
}
