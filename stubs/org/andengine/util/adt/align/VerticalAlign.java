// Stand-in for AndEngine (not the real engine): vertical alignment.
package org.andengine.util.adt.align;

public enum VerticalAlign {
    BOTTOM, CENTER, TOP
}
