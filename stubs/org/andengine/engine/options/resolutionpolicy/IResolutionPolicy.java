// Stand-in for AndEngine (not the real engine): how the render view is sized; here a marker only.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
