// Stand-in for AndEngine (not the real engine): moves an entity's centre along x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SpanEntityModifier {
    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        this(pDuration, pFromX, pToX, null);
    }

    public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
        super(pDuration, new float[]{pFromX}, new float[]{pToX}, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setX(pValues[0]);
    }
}
