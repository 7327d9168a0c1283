/*
 * A four-slot receptacle that places its slots in a diamond around the center of its area.
 */
package com.zalnolix.mheater.graphics.objects.receptacle;

import com.zalnolix.mheater.graphics.SpriteFactory;

public class FourSlotsReceptacle extends BaseReceptacle {

    public FourSlotsReceptacle(SpriteFactory spriteFactory) {
        super(spriteFactory, 4);
    }

    @Override
    public void setDimensions(float width, float height) {
        // Because x equals xDist and y equals yDist, the slots land on the midpoints of the four
        // edges. For 100 by 60, slot 0 is at (0,30), slot 1 at (50,60), slot 2 at (100,30) and
        // slot 3 at (50,0).
        setWidth(width);
        setHeight(height);
        final float x = width / 2;
        final float y = height / 2;
        final float yDist = height / 2;
        final float xDist = width / 2;

        getSlots().get(0).setPosition(x - xDist, y);
        getSlots().get(1).setPosition(x, y + yDist);
        getSlots().get(2).setPosition(x + xDist, y);
        getSlots().get(3).setPosition(x, y - yDist);
    }
}
