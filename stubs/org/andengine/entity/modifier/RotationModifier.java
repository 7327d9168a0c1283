// Stand-in for AndEngine (not the real engine): changes an entity's rotation (degrees, clockwise).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends SpanEntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        this(pDuration, pFromRotation, pToRotation, null);
    }

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
        super(pDuration, new float[]{pFromRotation}, new float[]{pToRotation}, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setRotation(pValues[0]);
    }
}
