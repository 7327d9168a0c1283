// Stand-in for AndEngine (not the real engine): changes an entity's alpha.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends SpanEntityModifier {
    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, null, null);
    }

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEaseFunction pEaseFunction) {
        this(pDuration, pFromAlpha, pToAlpha, null, pEaseFunction);
    }

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pEntityModifierListener) {
        this(pDuration, pFromAlpha, pToAlpha, pEntityModifierListener, null);
    }

    /**
     * This constructor is package-private here, while AndEngine's matching one, with listener and
     * ease function, is public.
     */
    AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pEntityModifierListener, IEaseFunction pEaseFunction) {
        super(pDuration, new float[]{pFromAlpha}, new float[]{pToAlpha}, pEntityModifierListener, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        pItem.setAlpha(pValues[0]);
    }
}
