// Stand-in for AndEngine (not the real engine): moves an entity's centre between two points.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends SpanEntityModifier {
    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
        this(pDuration, pFromX, pFromY, pToX, pToY, null);
    }

    public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, new float[]{pFromX, pFromY}, new float[]{pToX, pToY}, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setPosition(pValues[0], pValues[1]);
    }
}
