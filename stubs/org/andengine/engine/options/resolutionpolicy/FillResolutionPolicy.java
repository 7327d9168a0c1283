// Stand-in for AndEngine (not the real engine): the render view fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
