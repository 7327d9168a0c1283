// Stand-in for AndEngine (not the real engine): alpha from 1 to 0.
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public class FadeOutModifier extends AlphaModifier {
    public FadeOutModifier(float pDuration, IEaseFunction pEaseFunction) {
        super(pDuration, 1, 0, pEaseFunction);
    }
}
