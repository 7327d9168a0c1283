// Stand-in for AndEngine (not the real engine): moves an entity's centre along y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SpanEntityModifier {
    public MoveYModifier(float pDuration, float pFromY, float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, new float[]{pFromY}, new float[]{pToY}, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setY(pValues[0]);
    }
}
