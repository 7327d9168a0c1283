// Stand-in for AndEngine (not the real engine): a plain colour background (kept, never drawn).
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background implements IBackground {
    private final Color mColor;

    public Background(Color pColor) {
        mColor = pColor;
    }
}
