/*
 * Builds the heater from a body sprite, part sprites and a slot receptacle sized to an inside
 * sprite. Body children (hole, baking hole, rack, door) are placed in the body's local
 * coordinates. Heater-level parts (pipe, under-body, shadow, inside, pitcher) are offset from the
 * body's position. The inside sprite is assigned only in createReceptacle, so that must run before
 * positioning, attaching or showing the inside. playAnimation drives the body, under-body and
 * shadow with body-based modifiers, and gives the pipe and pitcher their own.
 */
package com.zalnolix.mheater.graphics.objects;

import android.graphics.PointF;

import com.zalnolix.framework.graphics.HSprite;
import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.game.Events;
import com.zalnolix.mheater.graphics.SpriteFactory;
import com.zalnolix.mheater.graphics.animation.GameSceneAnimation;
import com.zalnolix.mheater.graphics.animation.HeaterAnimation;
import com.zalnolix.mheater.graphics.objects.receptacle.BaseReceptacle;
import com.zalnolix.mheater.graphics.objects.receptacle.FourSlotsReceptacle;
import com.zalnolix.mheater.graphics.objects.receptacle.SixSlotsReceptacle;
import com.zalnolix.mheater.graphics.screens.base.GameSceneZIndexes;
import com.zalnolix.mheater.graphics.screens.tags.GameSceneTags;
import com.zalnolix.mheater.levels.world.WorldGraphicStorage;

import org.andengine.entity.Entity;

public class Heater extends MainGameObject {

    private RecyclableAdapter<HSprite> pipe;

    private RecyclableAdapter<HSprite> underBody;
    private RecyclableAdapter<HSprite> hole;
    private RecyclableAdapter<HSprite> holeBaking;
    private RecyclableAdapter<HSprite> rack;
    private RecyclableAdapter<HSprite> door;
    private RecyclableAdapter<HSprite> shadow;
    private RecyclableAdapter<HSprite> inside;


    private RecyclableAdapter<HSprite> pitcher;





    public Heater(SpriteFactory spriteFactory, int slotsCount, PointF position) {
        super(spriteFactory, slotsCount, position);
        // Sets scale and rotation centers on the body and part sprites, so those sprites must
        // already exist here.
        setParamsForAnimation();
        // The heater entity carries the same HEATER_BODY tag as its body sprite.
        setTag(Events.HEATER_BODY);
    }

    protected void setPositionOfParts() {
        // The body takes the stored main object position; every heater-level part below derives
        // from it.
        getBody().setPosition(getMainObjectPosition().x, getMainObjectPosition().y);
        getBody().setZIndex(GameSceneZIndexes.HEATER_BODY_Z_INDEX);
        getBody().setTag(Events.HEATER_BODY);


        float bodyX = getBody().getX();
        float bodyY = getBody().getY();
        float bodyWidth = getBody().getWidth();
        float bodyHeight = getBody().getHeight();

        // For a 200x300 body at (100,100), the pipe lands at (160,310) and the under-body at
        // (100,-5).
        pipe.get().setX(bodyX + bodyWidth*0.3f);
        pipe.get().setY(bodyY + bodyHeight*0.7f);
        pipe.get().setZIndex(GameSceneZIndexes.HEATER_PIPE_Z_INDEX);


        underBody.get().setX(bodyX);
        underBody.get().setY(bodyY - bodyHeight * 0.35f);
        underBody.get().setZIndex(GameSceneZIndexes.HEATER_UNDER_BODY_Z_INDEX);

        // Body children use only width and height fractions because they are measured from the
        // body's own origin; for a 200x300 body the hole sits at (42,33).
        hole.get().setX(bodyWidth*0.21f);
        hole.get().setY(bodyHeight*0.11f);
        hole.get().setZIndex(5);

        holeBaking.get().setX(bodyWidth*0.20f);
        holeBaking.get().setY(getBody().getHeight() * 0.5f);
        holeBaking.get().setZIndex(GameSceneZIndexes.HEATER_HOLE_BAKING_Z_INDEX);

        rack.get().setX(bodyWidth*0.18f);
        rack.get().setY(bodyHeight*0.308f);
        rack.get().setZIndex(GameSceneZIndexes.HEATER_RACK_Z_INDEX);

        door.get().setX(bodyWidth * 0.19f);
        door.get().setY(bodyHeight * 0.51f);
        door.get().setZIndex(GameSceneZIndexes.HEATER_DOOR_Z_INDEX);

        shadow.get().setX(bodyX + bodyWidth*0.08f);
        shadow.get().setY(bodyY + bodyHeight*0.276f);
        shadow.get().setZIndex(GameSceneZIndexes.HEATER_SHADOW_Z_INDEX);

        inside.get().setX(bodyX - bodyWidth * 0.04f);
        inside.get().setY(bodyY + bodyHeight*0.03f);
        // The inside starts hidden; setHeaterInsideVisible reveals it together with the slots.
        inside.get().setVisible(false);
        inside.get().setZIndex(GameSceneZIndexes.HEATER_INSIDE_Z_INDEX);
        inside.get().setTag(GameSceneTags.INSIDE);

        pitcher.get().setX(bodyX + bodyWidth*0.24f);
        pitcher.get().setY(bodyY + bodyHeight*0.57f);
        pitcher.get().setZIndex(GameSceneZIndexes.PITCHER_HEATER_Z_INDEX);


        // The receptacle follows the inside sprite, so slot positions depend on the inside
        // placement above.
        getReceptacle().setPosition(inside.get());
    }

    private void setParamsForAnimation() {

        // Scale centers sit at the bottom middle (y 0), so the parts grow from their base; the
        // body's y of -0.1 is just below its bottom edge, and the pipe scales from its top while
        // rotating about its center.
        getBody().setScaleCenter(0.5f, -0.1f);
        underBody.get().setScaleCenter(0.5f, 0);
        hole.get().setScaleCenter(0.5f, 0);
        holeBaking.get().setScaleCenter(0.5f, 0);
        rack.get().setScaleCenter(0.5f, 0);
        door.get().setScaleCenter(0.5f, 0);
        shadow.get().setScaleCenter(0.5f, 0);
        pipe.get().setScaleCenter(0.5f, 1);
        pipe.get().setRotationCenter(0.5f, 0.5f);


    }

    @Override
    public void playAnimation() {
        getBody().registerEntityModifier(HeaterAnimation.getHeaterBodyModifier(getBody()));
        // Under-body and shadow get modifiers built from the body sprite, not from their own.
        underBody.get().registerEntityModifier(HeaterAnimation.getHeaterBodyModifier(getBody()));
        shadow.get().registerEntityModifier(HeaterAnimation.getHeaterBodyModifier(getBody()));

        pipe.get().registerEntityModifier(HeaterAnimation.getHeaterPipeAnimation(pipe.get()));

        pitcher.registerEntityModifier(GameSceneAnimation.getPitcherHeaterAnimation(pitcher.get()));
    }

    protected void createAdditionalChildren(){
        pipe = spriteFactory.createSprite(R.string.MHEATER_2PIPE);
        underBody = spriteFactory.createSprite(R.string.MHEATER_3UNDERBODY);
        hole = spriteFactory.createSprite(R.string.MHEATER_4HOLE);
        holeBaking = spriteFactory.createSprite(R.string.MHEATER_5HOLEBAKING);
        rack = spriteFactory.createSprite(R.string.MHEATER_6RACK);
        door = spriteFactory.createSprite(R.string.MHEATER_7DOOR);
        shadow = spriteFactory.createSprite(R.string.MHEATER_8SHADOW);
        // The pitcher texture, like the body texture, is looked up by key in WorldGraphicStorage
        // rather than taken from a fixed resource id.
        pitcher = spriteFactory.createSprite(WorldGraphicStorage.getTextureId("heater_right_item"));
    }

    protected void attachAdditionalChildren(){
        // Attached to the body so they move and scale with it; inside, underBody, shadow, pipe and
        // pitcher are attached to the heater instead.
        getBody().attachChild(hole.get());
        getBody().attachChild(holeBaking.get());
        getBody().attachChild(rack.get());
        getBody().attachChild(door.get());

        attachChild(inside.get());

        attachChild(underBody.get());
        attachChild(shadow.get());
        attachChild(pipe.get());
        attachChild(pitcher.get());
    }

    @Override
    public Entity getInside() {
        return inside.get();
    }

    @Override
    protected BaseReceptacle createReceptacle() {
        BaseReceptacle receptacle;

        // A slotsCount of 5 or more picks the six-slot inside and receptacle; 4, 0 or a negative
        // count picks the four-slot ones.
        if (slotsCount > 4) {
            inside = spriteFactory.createSprite(R.string.MHEATER_10INSIDE6_SLOTS);
            receptacle = new SixSlotsReceptacle(spriteFactory);
        } else {
            inside = spriteFactory.createSprite(R.string.MHEATER_10INSIDE);
            receptacle = new FourSlotsReceptacle(spriteFactory);
        }
        
        // The slot area covers 60% of the inside's width and 47% of its height, for example 120x94
        // for a 200x200 inside.
        receptacle.setDimensions(inside.get().getWidth() * 0.6f, inside.get().getHeight()*0.47f);

        // Drawn at half opacity and tagged RECEPTACLE.
        receptacle.setAlpha(0.5f);
        receptacle.setTag(GameSceneTags.RECEPTACLE);

        return receptacle;
    }

    @Override
    protected HSprite createBody() {

        Integer texture = WorldGraphicStorage.getTextureId("heater_body");
        return spriteFactory.createSprite(texture).get();
    }

    @Override
    public void setHeaterInsideVisible(boolean visible) {
        // The inside sprite and the slots are toggled together, so they never disagree after this
        // call.
        inside.get().setVisible(visible);
        getReceptacle().setSlotsVisible(visible);
    }
}
