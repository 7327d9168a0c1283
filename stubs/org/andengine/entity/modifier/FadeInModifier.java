// Stand-in for AndEngine (not the real engine): alpha from 0 to 1.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public class FadeInModifier extends AlphaModifier {
    public FadeInModifier(float pDuration) {
        super(pDuration, 0, 1);
    }

    public FadeInModifier(float pDuration, IEaseFunction pEaseFunction) {
        super(pDuration, 0, 1, pEaseFunction);
    }
}
