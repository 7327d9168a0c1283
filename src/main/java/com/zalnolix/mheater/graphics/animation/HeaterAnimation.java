/*
 * Builds looping squash-and-stretch modifiers for the heater's body and pipe, using the same 0.6,
 * 0.3 and 0.4 second stages, played three times, as the other scene animations. Scale values are
 * multiples of the sprite's scale read at build time, so each cycle ends at the original scale.
 * getTotalDuration returns a fixed constant and does not compute it from these modifiers.
 */
package com.zalnolix.mheater.graphics.animation;

import com.zalnolix.framework.graphics.HSprite;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class HeaterAnimation {

    /**
     * Example with a starting scale of 2: X goes 2 to 1.8 to 2.2 to 2 while Y goes 2 to 2.4 to 1.8
     * to 2. The body stretches tall and thin, then squashes wide and short, then settles.
     */
    public static IEntityModifier getHeaterBodyModifier(HSprite heaterBody) {
        final float oldScaleXValue = heaterBody.getScaleX();
        final float oldScaleYValue = heaterBody.getScaleY();

        return new LoopEntityModifier(
                new SequenceEntityModifier(
                        new ScaleModifier(0.6f, oldScaleXValue, 0.9f * oldScaleXValue, oldScaleYValue, 1.2f * oldScaleYValue, EaseLinear.getInstance()),
                        new ScaleModifier(0.3f, 0.9f * oldScaleXValue, 1.1f * oldScaleXValue, 1.2f * oldScaleYValue, 0.9f * oldScaleYValue, EaseLinear.getInstance()),
                        new ScaleModifier(0.4f, 1.1f * oldScaleXValue, oldScaleXValue, 0.9f * oldScaleYValue, oldScaleYValue, EaseLinear.getInstance())),
                3);
    }

    /**
     * Stages one and two combine scale, a tilt of 0 to 10 to 0 degrees, and a shift of 5% of the
     * width (-5 for a 100-wide pipe) and back. The third stage only rescales, so position and
     * angle are already home before it starts. The moves use MoveModifier's default easing.
     */
    public static IEntityModifier getHeaterPipeAnimation(HSprite heaterPipe) {

        final float oldScaleXValue = heaterPipe.getScaleX();
        final float oldScaleYValue = heaterPipe.getScaleY();

        final float oldPositionX = heaterPipe.getX();
        final float oldPositionY = heaterPipe.getY();

        return new LoopEntityModifier(
                new SequenceEntityModifier(
                        new ParallelEntityModifier(
                                new ScaleModifier(0.6f, oldScaleXValue, 1.1f * oldScaleXValue, oldScaleYValue, 0.7f * oldScaleYValue, EaseLinear.getInstance()),
                                new RotationModifier(0.6f, 0.0f, 10.0f, EaseLinear.getInstance()),
                                new MoveModifier(0.6f, oldPositionX, oldPositionY, oldPositionX + (-0.05f * heaterPipe.getWidth()), oldPositionY)),
                        new ParallelEntityModifier(
                                new ScaleModifier(0.3f, 1.1f * oldScaleXValue, 0.8f * oldScaleXValue, 0.7f * oldScaleYValue, 1.2f * oldScaleYValue, EaseLinear.getInstance()),
                                new RotationModifier(0.3f, 10.0f, 0.0f, EaseLinear.getInstance()),
                                new MoveModifier(0.3f, oldPositionX + (-0.05f * heaterPipe.getWidth()), oldPositionY, oldPositionX, oldPositionY)),
                        new ScaleModifier(0.4f, 0.8f * oldScaleXValue, oldScaleXValue, 1.2f * oldScaleYValue, oldScaleYValue, EaseLinear.getInstance())),
                3);
    }

    public static float getTotalDuration() {
        return 4.6800003f;
    }
}
