/*
 * A six-slot receptacle that stores a shortened height and arranges four slots in a diamond, with
 * two more slots below it.
 */
package com.zalnolix.mheater.graphics.objects.receptacle;

import com.zalnolix.mheater.graphics.SpriteFactory;

public class SixSlotsReceptacle extends BaseReceptacle {

    public SixSlotsReceptacle(SpriteFactory spriteFactory) {
        super(spriteFactory, 6);
    }

    /**
     * The factor is applied twice, once to the stored height and again to the center y, so y ends
     * up at 0.64 of the height that was passed in.
     */
    public static final float CORRECTION = 0.8f;

    @Override
    public void setDimensions(float width, float height) {
        setWidth(width);
        setHeight(height * CORRECTION);
        final float x = getWidth() / 2;
        final float y = getHeight() * CORRECTION;

        final float yDist = getHeight() / 2;
        final float xDist = getWidth() / 2;



        // Example with 100 by 100: the stored height is 80, x is 50, y is 64, yDist is 40 and
        // xDist is 50. That places slots 0 to 5 at (0,64), (50,104), (100,64), (50,24), (10,-16)
        // and (90,-16), so slots 1, 4 and 5 lie outside the rectangle's vertical range.
        getSlots().get(0).setPosition(x - xDist, y);
        getSlots().get(1).setPosition(x, y + yDist);
        getSlots().get(2).setPosition(x + xDist, y);
        getSlots().get(3).setPosition(x, y - yDist);
        getSlots().get(4).setPosition(x - xDist * 0.8f, y - yDist * 2);
        getSlots().get(5).setPosition(x + xDist * 0.8f, y - yDist * 2);
    }
}
