// Stand-in for AndEngine (not the real engine): a font's metrics, used to size Text.
package org.andengine.opengl.font;

public interface IFont {
    float getLineHeight();

    float measureText(String pText);
}
