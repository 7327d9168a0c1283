// Stand-in for AndEngine (not the real engine): changes an entity's red, green and blue.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorModifier extends SpanEntityModifier {
    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        super(pDuration, new float[]{pFromColor.getRed(), pFromColor.getGreen(), pFromColor.getBlue()},
                new float[]{pToColor.getRed(), pToColor.getGreen(), pToColor.getBlue()}, null, null);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setColor(pValues[0], pValues[1], pValues[2]);
    }
}
