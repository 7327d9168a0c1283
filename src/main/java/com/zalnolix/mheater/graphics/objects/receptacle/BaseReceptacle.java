/*
 * An invisible rectangle that owns a fixed list of HeaterSlot children, created once in the
 * constructor and positioned by each subclass's setDimensions. Ingredients go in through
 * putIngredientInEmptySlot, which picks the nearest empty slot, or through fillSlots and
 * fillFirstSlot, and come out through removeSprite. The other methods only read which slots are
 * occupied. A slot's index in the list is the number that subclasses use to position it and that
 * the log messages report.
 */
package com.zalnolix.mheater.graphics.objects.receptacle;

import android.graphics.PointF;
import android.util.Log;

import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.HeaterSlot;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.screens.tags.GameSceneTags;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;

public abstract class BaseReceptacle extends Rectangle {

    private List<HeaterSlot> slots;

    /**
     * The rectangle starts at zero size with alpha 0, so it is fully transparent until
     * setDimensions gives it a real size. Slots are attached as children, so their positions are
     * relative to this receptacle.
     */
    public BaseReceptacle(SpriteFactory spriteFactory, int slotsCount) {
        super(0, 0, 0, 0, spriteFactory.getVertexBufferObjectManager());
        setTag(GameSceneTags.RECEPTACLE);
        setAlpha(0);


        slots = new ArrayList<>(slotsCount);
        for (int i = 0; i < slotsCount; i++) {
            HeaterSlot slot = new HeaterSlot();
            slots.add(slot);
            attachChild(slot);
        }
    }

    public List<HeaterSlot> getSlots() {
        return slots;
    }

    public void setDimensions(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Puts the ingredient into the empty slot closest to the ingredient's position.
     */
    public void putIngredientInEmptySlot(BaseIngredient ingredient) {
        // A null value means no empty slot has been seen yet. If every slot is occupied it stays
        // null and the ingredient is left untouched.
        Float shortestDistance = null;
        int slotNumber = 0;
        for (HeaterSlot slot : slots) {
            if (slot.isEmpty()) {
                // Example: empty slots at distances 50 and 20 choose the second one. The strict
                // comparison keeps the earlier slot when two distances tie.
                float distance = getLength(slot.getSceneCoordinates(), new PointF(ingredient.getX(), ingredient.getY()));
                if ((shortestDistance == null) || (shortestDistance > distance)) {
                    shortestDistance = distance;
                    slotNumber = slots.indexOf(slot);
                }
            }
        }
        if (null != shortestDistance) {
            slots.get(slotNumber).putIngredient(ingredient);
            Log.d(getClass().getName(), String.format("sprite position at slot number %d", slotNumber));
        }
    }

    /**
     * Euclidean distance between the two points, for example (0,0) and (3,4) give 5.
     */
    private float getLength(PointF o, PointF d) {
        return (float) Math.sqrt(Math.pow(o.x - d.x, 2) + Math.pow(o.y - d.y, 2));
    }

    public boolean hasEmptySlot() {
        for (HeaterSlot slot : slots) {
            if (slot.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Slots are matched by reference, and only the first slot holding this object is cleared. If
     * no slot holds it, nothing changes, including the ingredient's in-mixer flag.
     */
    public void removeSprite(BaseIngredient sprite) {
        for (HeaterSlot slot : slots) {
            if (slot.getIngredient() == sprite) {
                sprite.setInMixer(false);
                slot.clear();
                Log.d(getClass().getName(), String.format("slot number %d is cleared", slots.indexOf(slot)));
                break;
            }
        }
    }

    /**
     * Only occupied slots are touched, so empty slots never need a null check.
     */
    public void setSlotsVisible(boolean visible) {
        for (HeaterSlot slot : slots) {
            if (!slot.isEmpty()) slot.getIngredient().setVisible(visible);
        }
    }

    public int getNumberOfIngredients() {
        int i = 0;
        for(HeaterSlot slot : slots){
            if(!slot.isEmpty()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Slot i receives list element i. The list must hold at least as many elements as there are
     * slots, otherwise get throws IndexOutOfBoundsException, and any extra elements are ignored.
     */
    public void fillSlots(List<BaseIngredient> firToys) {
        for(int i = 0; i < getSlots().size(); i++) {
            getSlots().get(i).putIngredient(firToys.get(i));
        }
    }

    /**
     * Uses the two-argument putIngredient overload and does nothing when the receptacle has no
     * slots.
     */
    public void fillFirstSlot(BaseIngredient toy) {
        if(!getSlots().isEmpty()) {
            getSlots().get(0).putIngredient(toy,false);
        }
    }
}
