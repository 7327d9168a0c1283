// Stand-in for AndEngine (not the real engine): requested screen orientation, passed through only.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * AndEngine also defines the fixed and portrait orientations.
     */
    LANDSCAPE_SENSOR
}
