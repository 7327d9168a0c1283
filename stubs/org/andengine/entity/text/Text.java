// Stand-in for AndEngine (not the real engine): a text entity sized from its font: the widest line by
// IFont.measureText, the height by lines (split on \n) times IFont.getLineHeight.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
    private final CharSequence mText;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mText = pText;
        final String[] lines = pText.toString().split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, pFont.measureText(line));
        }
        setSize(width, lines.length * pFont.getLineHeight());
    }

    public CharSequence getText() {
        return mText;
    }

    /**
     * Alignment and auto wrap are ignored here; AndEngine uses them to lay out the lines.
     */
    public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
    }

    public void setAutoWrap(AutoWrap pAutoWrap) {
    }
}
