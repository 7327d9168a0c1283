/*
 * Models the fir mini-game object: a tree body whose receptacle takes toy ingredients, a one-slot
 * receptacle for the star, and two garland sprites. The tree body doubles as the inside entity.
 * The garland setters always show one garland and hide the other. getFirState snapshots toys, star
 * and garland colour, and load restores such a snapshot. ready reports when every toy slot is
 * filled, a star is set and a garland is showing.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.objects.ingredients.base.BaseIngredient;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.BaseGarland;
import com.zalnolix.mheater.graphics.objects.ingredients.fir_stuff.BlueGarland;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.objects.receptacle.FirReceptacle;
import com.zalnolix.mheater.graphics.objects.receptacle.OneSlotReceptacle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;

public class Fir extends MainGameObject {

    /**
     * Garland ingredient currently hung on the tree; null until the first showGarland call.
     */
    private BaseGarland currentGarland = null;

    private OneSlotReceptacle starReceptacle;
    private RecyclableAdapter<HSprite> garlandBlue;
    private RecyclableAdapter<HSprite> garlandYellow;



    public Fir(SpriteFactory spriteFactory, PointF mainObjectPosition) {
        // Passes 0 as the slot count, which createReceptacle here ignores.
        super(spriteFactory, 0, mainObjectPosition);
    }

    @Override
    protected HSprite createBody() {
        return spriteFactory.createSprite(R.string.MINI_GAME_FIR).get();
    }


    @Override
    public Entity getInside() {
        return getBody();
    }

    @Override
    protected BaseReceptacle createReceptacle() {
        return new FirReceptacle(spriteFactory);
    }

    @Override
    public void setHeaterInsideVisible(boolean visible) {
        // do nothing
    }

    @Override
    public void playAnimation() {

    }

    @Override
    protected void createAdditionalChildren() {
        starReceptacle = new OneSlotReceptacle(spriteFactory);
        garlandBlue = spriteFactory.createSprite(R.string.GARLAND_BLUE);
        garlandYellow = spriteFactory.createSprite(R.string.GARLAND_YELLOW);

        // Both garlands start hidden, so isGarlandSet is false until one is chosen.
        garlandBlue.setVisible(false);
        garlandYellow.setVisible(false);
    }

    public void showYellowGarland() {
        setGarlandsVisible(true, false);
    }

    public void showBlueGarland() {
        setGarlandsVisible(false, true);
    }

    private void setGarlandsVisible(boolean visibleYellow, boolean visibleBlue) {
        garlandYellow.setVisible(visibleYellow);
        garlandBlue.setVisible(visibleBlue);
    }

    @Override
    protected void attachAdditionalChildren() {
        attachChild(starReceptacle);
        attachChild(garlandBlue.get());
        attachChild(garlandYellow.get());
    }

    @Override
    protected void setPositionOfParts() {
        // With a 200x400 body at (0,0), the star goes to (0,200) and both garlands to (-14,28);
        // the garlands share one anchor, so swapping colours keeps the spot.
        starReceptacle.setPosition(getBody().getX(), getBody().getY() + getBody().getHeight()*0.5f);
        garlandBlue.setPosition(
                getBody().getX() - getBody().getWidth()*0.07f,
                getBody().getY() + getBody().getHeight()*0.07f);
        garlandYellow.setPosition(
                getBody().getX() - getBody().getWidth()*0.07f,
                getBody().getY() + getBody().getHeight()*0.07f);


        // The toy receptacle covers the whole body and is placed on it.
        getReceptacle().setDimensions(getBody().getWidth(), getBody().getHeight());

        getReceptacle().setPosition(getBody());
    }

    public OneSlotReceptacle getStarReceptacle() {
        return starReceptacle;
    }

    /**
     * Any garland other than BlueGarland selects the yellow sprite. The previously hung garland is
     * sent back to the shelf and shown again, while the new one is hidden because the tree sprite
     * now stands for it.
     */
    public void showGarland(BaseGarland garland) {
        if (garland instanceof BlueGarland) {
            showBlueGarland();
        } else {
            showYellowGarland();
        }

        if (currentGarland != null) {
            currentGarland.uniformMotionToShelf();
            currentGarland.setVisible(true);
        }

        currentGarland = garland;
        currentGarland.setVisible(false);
    }

    public FirState getFirState() {
        // Only filled slots contribute, each as the result of clone() rather than the live
        // ingredient.
        List<BaseIngredient> toys = new ArrayList<BaseIngredient>();
        for (HeaterSlot slot : getReceptacle().getSlots()) {
            if (slot.getIngredient() != null) {
                toys.add(slot.getIngredient().clone());
            }
        }

        BaseIngredient star = null;
        if (!getStarReceptacle().getSlots().isEmpty()) {
            star = getStarReceptacle().getSlots().get(0).getIngredient().clone();
        }

        // The flag records only yellow visibility, so false covers both a blue garland and no
        // garland; load then shows blue.
        return new FirState(toys, star, garlandYellow.isVisible());
    }

    /**
     * Snapshot of the tree's toys, star and garland colour; as an inner class, each instance keeps
     * a reference to its Fir.
     */
    public class FirState {
        private List<BaseIngredient> firToys;
        private BaseIngredient star;
        private boolean isYellowGarland;

        public FirState(List toys, BaseIngredient star, boolean isYellowGarland) {
            this.firToys = toys;
            this.star = star;
            this.isYellowGarland = isYellowGarland;
        }

        public boolean isYellowGarland() {
            return isYellowGarland;
        }

        public List<BaseIngredient> getFirToys() {
            return firToys;
        }

        public BaseIngredient getStar() {
            return star;
        }
    }

    public void load(FirState firState) {
        // Toys are put in slots and also attached to this tree; the star likewise goes into the
        // first star slot and is then attached.
        getReceptacle().fillSlots(firState.getFirToys());
        for (BaseIngredient toy : firState.getFirToys()) {
            attachChild(toy);
        }

        getStarReceptacle().fillFirstSlot(firState.getStar());
        attachChild(firState.getStar());

        if (firState.isYellowGarland()) {
            showYellowGarland();
        } else {
            showBlueGarland();
        }
    }

    public boolean isStarSet() {
        // Reads slot 0 directly, so the star receptacle must have at least one slot.
        return !getStarReceptacle().getSlots().get(0).isEmpty();
    }

    public boolean ready() {
        // True only when no toy slot is empty, a star is in place and a garland is visible.
        return !getReceptacle().hasEmptySlot() && isStarSet() && isGarlandSet();
    }

    public boolean isGarlandSet() {
        return garlandYellow.isVisible() || garlandBlue.isVisible();
    }
}
