/*
 * A six-slot receptacle whose setDimensions places each slot at a fixed fraction of the
 * receptacle's own width and height.
 */
package com.zalnolix.mheater.graphics.objects.receptacle;

import com.zalnolix.mheater.graphics.SpriteFactory;

public class FirReceptacle extends BaseReceptacle{


    public FirReceptacle(final SpriteFactory spriteFactory) {
        super(spriteFactory, 6);
    }

    @Override
    public void setDimensions(float width, float height) {
        super.setDimensions(width, height);
        // Example: width 200 and height 400 put slot 1 at (80, 300). Each statement sets a
        // different slot, so their order does not matter.
        getSlots().get(1).setPosition(width * 0.4f, height * 0.75f);
        getSlots().get(2).setPosition(width * 0.75f, height * 0.65f);
        getSlots().get(0).setPosition(width * 0.5f, height * 0.55f);
        getSlots().get(3).setPosition(width * 0.2f, height * 0.4f);
        getSlots().get(4).setPosition(width * 0.76f, height * 0.4f);
        getSlots().get(5).setPosition(width * 0.3f, height * 0.25f);
    }
}
