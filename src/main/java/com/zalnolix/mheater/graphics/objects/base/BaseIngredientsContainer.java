package com.zalnolix.mheater.graphics.objects.base;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.Shelf;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.scene.Scene;

/**
 * Base class for classes which can contain some ingredients
 */
public abstract class BaseIngredientsContainer extends RecyclableAdapter<HSprite> {
    /**
     * Order of this list is the order ingredients are placed on shelves. The same ingredient can
     * be added twice.
     */
    protected List<BaseIngredient> ingredients = new ArrayList<>();
    /**
     * Null until the first build with at least one ingredient. After that it is an unmodifiable
     * list that is replaced on every such build.
     */
    protected List<Shelf> shelves;
    protected PointF position;

    private SpriteFactory spriteFactory;

    /**
     * @param body - {@link com.zalnolix.framework.graphics.HSprite}, the body sprite of this container
     * @param parent - {@link com.zalnolix.framework.graphics.RecyclableAdapter} of {@link com.zalnolix.framework.graphics.HSprite},
     *               used to define the position of this container
     * @param spriteFactory - factory used to create shelves of this container
     */
    public BaseIngredientsContainer(HSprite body, RecyclableAdapter<HSprite> parent, SpriteFactory spriteFactory) {
        super(body);
        this.spriteFactory = spriteFactory;

        get().setZIndex(getContainerZIndex());
        // Called from the constructor, so the subclass override runs before the subclass's own
        // field initializers. It must assign position, because the next line reads it.
        setPosition(parent);
        get().setPosition(position.x,position.y);
    }

    /**
     * Using for setting position of {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     * @param parent - {@link com.zalnolix.framework.graphics.HSprite} parent
     */
    protected abstract void setPosition(RecyclableAdapter<HSprite> parent);

    /**
     * Using for defining z-index of {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     * @return z-index
     */
    protected abstract int getContainerZIndex();
    /**
     * Using when container needs to scale initial object depending on the ingredients it contains
     */
    protected abstract void setScaleToIngredients();
    /**
     * Using for setting number of {@link com.zalnolix.mheater.graphics.objects.Shelf} in {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     * @return number of shelves
     */
    protected abstract int getNumberOfShelves();
    /**
     * Using for defining width value of {@link com.zalnolix.mheater.graphics.objects.Shelf}
     * @return float
     */
    protected abstract float getShelfWidth();
    /**
     * Using for placing all shelves inside this container.
     * Derivative functionality, type of  {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     *
     */
    protected abstract void placeShelves();
    /**
     * Using for placing all slots inside all shelves.
     * Derivative functionality, type of  {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     *
     */
    protected abstract void setSlotsInShelves();
    /**
     * Using for defining the tag set on every added ingredient.
     * Derivative functionality, type of  {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     *
     */
    protected abstract int getIngredientTag();

    /**
     * Adding {@link com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient}
     * with tag from {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer#getIngredientTag()}
     * to {@link java.util.List} of {@link com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient}
     * @param ingredient - ingredient to add
     */
    public void add(BaseIngredient ingredient) {
        // The tag is overwritten with the container's tag, whatever the ingredient carried before.
        ingredient.setTag(getIngredientTag());
        ingredients.add(ingredient);
    }

    /**
     * If container contains some ingredients, this method call {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer#setScaleToIngredients()},
     * {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer#placeShelves()},
     * {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer#setSlotsInShelves()}
     * and {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer#attachIngredients(org.andengine.entity.scene.Scene)}
     * @param scene - Scene to attach ingredients in container
     */
    public void build(Scene scene) {
        // An empty container builds nothing, and shelves keeps its previous value (null if never
        // built).
        if (!ingredients.isEmpty()) {
            // Order matters: attachIngredients indexes into shelves, so shelves must be built
            // first.
            setScaleToIngredients();
            buildShelfs();
            attachIngredients(scene);
        }
    }

    /**
     * Building shelfs for {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     */
    private void buildShelfs() {
        List<Shelf> shelfList = new ArrayList<>(getNumberOfShelves());

        // getNumberOfShelves is re-read on every pass, so it must return a constant. With
        // ingredients present it must be at least 1, since attachIngredients starts at
        // shelves.get(0).
        for (int i = 0; i < getNumberOfShelves(); i++) {
            Shelf shelf = new Shelf(getShelfWidth(), spriteFactory, this);
            shelfList.add(shelf);
        }

        // Assigned before placeShelves and setSlotsInShelves so both can read it. Subclasses
        // cannot add or remove shelves.
        shelves = Collections.unmodifiableList(shelfList);

        placeShelves();
        // Slots must exist before attachIngredients asks hasEmptySlots.
        setSlotsInShelves();
    }

    /**
     * Attaching ingredients to shelfs for {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer}
     * @param scene - Scene to attach ingredients in container
     */
    private void attachIngredients(Scene scene) {
        // Fills shelves in order. The index moves on only when buildShelf has left the current
        // shelf with no empty slot. It moves at most one shelf per ingredient and never goes back,
        // so total slots must cover all ingredients. Example: 3 slots per shelf, 5 ingredients:
        // ingredients 1-3 go to shelf 0, 4-5 to shelf 1.
        int index = 0;
        for (BaseIngredient ingredient : ingredients) {
            if (!shelves.get(index).hasEmptySlots()) {
                index++;
            }
            buildShelf(index, scene, ingredient);
        }
    }

    /**
     * Using for {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer} defining abstract method, which
     * depends on type of container {@link com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer} and
     * using for placing {@link com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient}
     * @param shelfIndex - index of {@link com.zalnolix.mheater.graphics.objects.Shelf} in {@link java.util.List} of
     *                   {@link com.zalnolix.mheater.graphics.objects.Shelf}
     * @param scene - Scene to attach ingredients in container
     * @param ingredient - Ingredient which will be placed on one {@link com.zalnolix.mheater.graphics.objects.Shelf}
     */
    protected abstract void buildShelf(int shelfIndex, Scene scene, BaseIngredient ingredient);

    /**
     * Clean {@link java.util.List} of {@link  com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient}
     * and clean all {@link com.zalnolix.mheater.graphics.objects.Slot}
     */
    public void resetParams() {
        // Shelves themselves are kept. Only their slots are emptied, and this is a no-op on them
        // if build never created shelves.
        ingredients.clear();
        if (shelves != null) {
            for (Shelf shelf : shelves) {
                if (!shelf.getSlots().isEmpty()) {
                    shelf.clearSlots();
                }
            }
        }
    }
}
