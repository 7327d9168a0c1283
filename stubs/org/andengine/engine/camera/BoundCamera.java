// Stand-in for AndEngine (not the real engine): camera with optional bounds (bounds are never enabled
// by the game, so it behaves as a plain Camera).
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
