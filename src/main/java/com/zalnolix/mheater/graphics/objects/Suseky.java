/*
 * Configures the container base for the suseky sprite: four shelves of three slots at decreasing y
 * down the sprite, ingredients scaled to 0.45 and tagged 60, and door caps on shelves that
 * received nothing. build() runs the base build first, so caps are added only after the
 * ingredients are placed.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.Properties;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.base.BaseIngredientsContainer;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;

import org.andengine.entity.scene.Scene;

public class Suseky extends BaseIngredientsContainer {

    private static final int SUSEKY_INGREDIENT_TAG = 60;

    public static final int NUMBER_OF_SHELFS = 4;

    /**
     * 0.23 on wide screens, otherwise 0.67 x 0.23, about 0.154.
     */
    public static final float OFFSET_FACTOR = (Properties.isWideScreen() ? 1 : 0.67f) * 0.23f;
    public static final float INGREDIENTS_SCALE = 0.45f;


    private Suseky(RecyclableAdapter<HSprite> parent, RecyclableAdapter<HSprite> sprite,
                   SpriteFactory spriteFactory) {
        super(sprite.get(), parent, spriteFactory);
    }

    /**
     * The constructor is private, so instances come only from here, with the container sprite made
     * from R.string.SUSEKY and parent passed as the sprite to position against.
     */
    public static Suseky create(SpriteFactory spriteFactory, RecyclableAdapter<HSprite> parent) {
        RecyclableAdapter<HSprite> susekySprite = spriteFactory.createSprite(R.string.SUSEKY);
        return new Suseky(parent, susekySprite, spriteFactory);
    }

    @Override
    protected int getContainerZIndex() {
        return GameSceneZIndexes.SUSEKY_Z_INDEX;
    }

    @Override
    protected void setPosition(RecyclableAdapter<HSprite> parent) {
        position = new PointF(
                parent.get().getX() + parent.get().getWidth() * OFFSET_FACTOR,
                parent.get().getHeight() * 0.5f
        );
    }

    @Override
    protected int getNumberOfShelves() {
        return NUMBER_OF_SHELFS;
    }

    @Override
    protected float getShelfWidth() {
        return get().getWidth() * 0.8f;
    }

    /**
     * Trims 3% at one end and 6% at the other, splits the rest evenly and centers each shelf in
     * its band: for height 400 the bands are 91 high and the shelf centers fall at position.y +
     * 142.5, 51.5, -39.5 and -130.5.
     */
    @Override
    protected void placeShelves() {
        float susekyHeight = get().getHeight();
        float topLine = susekyHeight * 0.03f;
        float bottomLine = susekyHeight * 0.06f;
        susekyHeight = susekyHeight - topLine - bottomLine;
        float currentLevel = get().getHeight() / 2 - topLine;
        float shelfHeight = susekyHeight / shelves.size();
        for (Shelf shelf : shelves) {
            shelf.setPosition(position.x, position.y + currentLevel - shelfHeight / 2);
            currentLevel -= shelfHeight;
        }
    }

    @Override
    public void build(Scene scene) {
        super.build(scene);
        attachCaps();
    }

    private void attachCaps() {
        for(Shelf shelf : shelves) {
            if(shelf.isEmpty()) {
                shelf.setCapEnable(true);
            }
        }
    }

    @Override
    protected void setSlotsInShelves() {
        for (Shelf shelf : shelves) {
            if (shelf.getSlots().isEmpty()) {
                shelf.createSlotsInSuseky();
            }
        }
    }

    @Override
    protected void buildShelf(int index, Scene scene, BaseIngredient ingredient) {
        shelves.get(index).buildSuseky(scene, ingredient);
    }

    @Override
    protected int getIngredientTag() {
        return SUSEKY_INGREDIENT_TAG;
    }

    public void setListener(Scene scene, Events catchEvents) {
        for (Shelf shelf : shelves) {
            shelf.setListener(catchEvents, scene);
        }
    }

    @Override
    protected void setScaleToIngredients() {
        for (BaseIngredient ingredient : ingredients) {
            ingredient.setScale(INGREDIENTS_SCALE);
        }
    }
}
