// Stand-in for AndEngine (not the real engine): horizontal text alignment.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER, RIGHT
}
