// Stand-in for AndEngine (not the real engine): a font measured with an android.graphics.Paint of its
// typeface and size; no glyph texture is drawn (updateTextBounds/drawLetter are the subclass hooks).
package org.andengine.opengl.font;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.adt.color.Color;

public class Font implements IFont {
    protected final ITexture mTexture;
    protected final Paint mPaint;
    protected final Rect mTextBounds = new Rect();
    protected final Canvas mCanvas = new Canvas();
    private final Paint.FontMetrics mFontMetrics;

    public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, Color pColor) {
        mTexture = pTexture;
        mPaint = new Paint();
        mPaint.setTypeface(pTypeface);
        mPaint.setColor(android.graphics.Color.argb(Math.round(pColor.getAlpha() * 255), Math.round(pColor.getRed() * 255),
                Math.round(pColor.getGreen() * 255), Math.round(pColor.getBlue() * 255)));
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mFontMetrics = mPaint.getFontMetrics();
    }

    public void load() {
        mTexture.load();
    }

    @Override
    public float getLineHeight() {
        return -mFontMetrics.ascent + mFontMetrics.descent;
    }

    @Override
    public float measureText(String pText) {
        // Measured with Paint directly; no glyph texture is built, unlike AndEngine.
        return mPaint.measureText(pText);
    }

    protected void updateTextBounds(String pCharacterAsString) {
        mPaint.getTextBounds(pCharacterAsString, 0, 1, mTextBounds);
    }

    protected void drawLetter(String pCharacterAsString, float pLeft, float pTop) {
        mCanvas.drawText(pCharacterAsString, pLeft, pTop, mPaint);
    }
}
