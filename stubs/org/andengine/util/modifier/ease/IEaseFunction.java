// Stand-in for AndEngine (not the real engine): maps elapsed time to the progress (0..1 at the ends) of a modifier.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
