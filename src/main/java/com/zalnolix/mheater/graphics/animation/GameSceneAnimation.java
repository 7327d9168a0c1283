/*
 * Builds looping AndEngine entity modifiers that make scene props bob and sway. Each public getter
 * picks fixed numbers and passes them to one of two shared builders: one pairs rotation with a
 * move sized relative to the sprite, and the other only rotates. Both use the same three linear
 * stages of 0.6, 0.3 and 0.4 seconds, which is 1.3 seconds per cycle, played three times for 3.9
 * seconds, so props started together stay in step. Nothing here registers the result, so the
 * caller must register the returned modifier on an entity.
 */
package com.zalnolix.mheater.graphics.animation;

import com.zalnolix.framework.graphics.HSprite;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class GameSceneAnimation {

    /**
     * Samovar: tilts from 0 to -20 to -10 and back to 0 degrees. For a 100x200 sprite at (50, 50),
     * it moves to (65, 140), then to (55, 80), then back to (50, 50).
     */
    public static IEntityModifier getSamovarAnimation(HSprite samovar) {
        return getJumpingElementAnimation(samovar, 0.0f, -20.0f, -10.0f, 0.15f, 0.45f, 0.05f, 0.15f);
    }

    public static IEntityModifier getPotHeaterAnimation(HSprite potHeater) {
        return getJumpingElementAnimation(potHeater, 0.0f, -9.0f, -4.0f, 0.05f, 0.90f, 0.03f, 0.3f);
    }

    /**
     * Uses positive angles, so it leans the opposite way from the samovar and pot heater. Its
     * second-stage offset of 0.08 of the height is the smallest of the three props.
     */
    public static IEntityModifier getPitcherHeaterAnimation(HSprite pitcherHeater) {
        return getJumpingElementAnimation(pitcherHeater, 0.0f, 10.0f, 6.0f, 0.10f, 0.45f, 0.04f, 0.08f);
    }

    /**
     * Stage one rotates to upStageRotationValue while moving to the up point. Stage two goes on to
     * the down point and down angle. Stage three returns to the start position and base angle, so
     * each cycle ends where the next begins. Offsets are fractions of the sprite's width and
     * height, not pixels, so the same numbers suit sprites of any size.
     */
    public static IEntityModifier getJumpingElementAnimation(HSprite sprite,
                                                             float baseRotationValue,
                                                             float upStageRotationValue,
                                                             float downStageRotationValue,
                                                             float upStageOffsetX,
                                                             float upStageOffsetY,
                                                             float downStageOffsetX,
                                                             float downStageOffsetY) {
        // Position and size are read only once, here. If the sprite is moved later, every loop
        // still travels between these captured points and snaps it back to where it was when the
        // modifier was built.
        final float oldPositionX = sprite.getX();
        final float oldPositionY = sprite.getY();

        final float width = sprite.getWidth();
        final float height = sprite.getHeight();

        // Rotation starts from baseRotationValue, not from the sprite's current angle, so any
        // existing rotation is replaced once this runs. The count of 3 plays the sequence three
        // times and then finishes with the sprite back at its start.
        return new LoopEntityModifier(
                                        new SequenceEntityModifier(
                                                new ParallelEntityModifier(
                                                        new RotationModifier(0.6f,
                                                                baseRotationValue,
                                                                upStageRotationValue,
                                                                EaseLinear.getInstance()),
                                                        new MoveModifier(0.6f,
                                                                oldPositionX,
                                                                oldPositionY,
                                                                oldPositionX + upStageOffsetX * width,
                                                                oldPositionY + upStageOffsetY * height,
                                                                EaseLinear.getInstance())),
                                                new ParallelEntityModifier(
                                                        new RotationModifier(0.3f,
                                                                upStageRotationValue,
                                                                downStageRotationValue,
                                                                EaseLinear.getInstance()),
                                                        new MoveModifier(0.3f,
                                                                oldPositionX + upStageOffsetX * width,
                                                                oldPositionY + upStageOffsetY * height,
                                                                oldPositionX + downStageOffsetX * width,
                                                                oldPositionY + downStageOffsetY * height,
                                                                EaseLinear.getInstance())),
                                                new ParallelEntityModifier(
                                                        new RotationModifier(0.4f,
                                                                downStageRotationValue,
                                                                baseRotationValue,
                                                                EaseLinear.getInstance()),
                                                        new MoveModifier(0.4f,
                                                                oldPositionX + downStageOffsetX * width,
                                                                oldPositionY + downStageOffsetY * height,
                                                                oldPositionX,
                                                                oldPositionY,
                                                                EaseLinear.getInstance()))),
                                        3);
    }

    /**
     * Broom: turns from 0 to 10 to -8 and back to 0 degrees, with no movement.
     */
    public static IEntityModifier getBroomAnimation() {
        return getRotationElementAnimation(0.0f, 10.0f, -8.0f);
    }

    public static IEntityModifier getPokerAnimation() {
        return getRotationElementAnimation(0.0f, -6.0f, 10.0f);
    }

    /**
     * Same timing and first angle as the poker, but the second swing is 6 degrees instead of 10.
     */
    public static IEntityModifier getPokerShadowAnimation() {
        return getRotationElementAnimation(0.0f, -6.0f, 6.0f);
    }

    /**
     * Rotation-only counterpart of the jumping builder, with the same stages and loop count. It
     * needs no sprite because nothing in it depends on position or size.
     */
    private static IEntityModifier getRotationElementAnimation(float baseRotationValue,
                                                               float upStageRotationValue,
                                                               float downStageRotationValue) {
        return new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new RotationModifier(0.6f,
                                        baseRotationValue,
                                        upStageRotationValue,
                                        EaseLinear.getInstance()),
                                new RotationModifier(0.3f,
                                        upStageRotationValue,
                                        downStageRotationValue,
                                        EaseLinear.getInstance()),
                                new RotationModifier(0.4f,
                                        downStageRotationValue,
                                        baseRotationValue,
                                        EaseLinear.getInstance())),
                3);
    }
}
