/*
 * Lays out a row of three slots for one shelf of a container, fills them one ingredient at a time
 * and can cover the shelf with a door sprite. setPosition() must come before createSlotsInSuseky()
 * and setCapEnable(true), since both read position; buildSuseky() then fills slots in list order,
 * and setListener() acts only on a cap that exists.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.levels.world.WorldGraphicStorage;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;

public class Shelf {

    public static final int SLOTS_COUNT = 3;

    private static final float OFFSET_SUSEKY_FACTOR = Properties.isWideScreen() ? 1.4f : 1.3f;

    private List<Slot> slots = new ArrayList<Slot>();
    private PointF position;
    private float width;
    private boolean hasEmptySlots = true;
    private boolean isEmpty = true;

    private SpriteFactory spriteFactory;
    private BaseIngredientsContainer parent;
    private RecyclableAdapter<HSprite> cap;

    public Shelf(float width, SpriteFactory spriteFactory, BaseIngredientsContainer parent) {
        this.width = width;
        this.spriteFactory = spriteFactory;
        this.parent = parent;
    }

    public void setPosition(float x, float y) {
        position = new PointF(x, y);
    }

    /**
     * Uses the first free slot; filling the slot whose number equals the list size (3) marks the
     * shelf full. The ingredient is attached to the scene, not the shelf, and saveShelfPosition()
     * runs after setIngredient() has moved it onto the slot. isEmpty is cleared even when no slots
     * exist yet.
     */
    public void buildSuseky(Scene scene, BaseIngredient ingredient) {
        if (!slots.isEmpty()) {
            Slot slot = getNextEmptySlot();

            if (slot != null) {
                if (slot.getNumber() == slots.size()) {
                    hasEmptySlots = false;
                }

                ingredient.setZIndex(GameSceneZIndexes.SUSEKY_INGREDIENT_Z_INDEX);

                slot.setIngredient(ingredient);
                scene.attachChild(ingredient);

                ingredient.saveShelfPosition();
            } else {
                hasEmptySlots = false;
            }
        }

        isEmpty = false;
    }

    /**
     * Slot x comes from the shelf width: for width 300, shelf x 0 and factor 1.3, slotWidth is
     * 100, the first slot sits at 45.5 - 150 = -104.5 and each next one 96.2 further, giving -8.3
     * and 87.9; all share the shelf y. A second call appends three more slots.
     */
    public void createSlotsInSuseky() {
        float offsetY = position.y;
        for (int i = 0; i < SLOTS_COUNT; i++) {
            float slotWidth = this.width / SLOTS_COUNT;
            float offsetX;
            if (i == 0) {
                offsetX = OFFSET_SUSEKY_FACTOR * 0.35f * slotWidth;
                offsetX += position.x - 0.5f * this.width;
            } else {
                offsetX = slots.get(i - 1).getPosition().x + OFFSET_SUSEKY_FACTOR * 0.74f * slotWidth;
            }
            Slot slot = new Slot(new PointF(offsetX, offsetY));
            slot.setNumber(i + 1);
            slots.add(slot);
        }
    }

    public Slot getNextEmptySlot() {
        for (Slot slot : slots) {
            if (slot.isEmpty()) {
                return slot;
            }
        }
        return null;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public boolean hasEmptySlots() {
        return hasEmptySlots;
    }

    public void clearSlots() {
        for (Slot slot : slots) {
            slot.clearIngredient();
        }
    }

    /**
     * Enabling creates a new door sprite centered on the parent's width at the shelf's y and
     * attaches it to the parent sprite; disabling recycles the current one if any.
     */
    public void setCapEnable(boolean isEnable) {
        if (isEnable) {
            Integer textureId = WorldGraphicStorage.getTextureId("shelf_door");
            cap = spriteFactory.createSprite(textureId);
            PointF capPosition = new PointF(
                    parent.getWidth() * 0.5f,
                    position.y
            );
            cap.setPosition(capPosition);
            parent.get().attachChild(cap.get());
            return;
        }

        if(cap != null) {
            cap.recycle();
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setListener(Events catchEvents, Scene scene) {
        if(cap != null) {
            cap.get().setListener(catchEvents);
            cap.get().setTag(Events.DOORS);
            scene.registerTouchArea(cap.get());
        }
    }
}
