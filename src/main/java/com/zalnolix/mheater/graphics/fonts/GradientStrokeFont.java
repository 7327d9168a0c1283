/*
 * Extends GradientFont to draw an outline on each glyph. The constructor builds a separate stroke
 * Paint. Glyph bounds are measured with that Paint and widened to fit the stroke, and each letter
 * is drawn by the parent and then outlined.
 */
package com.zalnolix.mheater.graphics.fonts;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.FloatMath;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.adt.color.Color;

public class GradientStrokeFont extends GradientFont {

    private Paint mFirstStrokePaint;
    private final float mFirstStrokeWidth;

    public GradientStrokeFont(FontManager pFontManager, BitmapTextureAtlas pBitmapTextureAtlas, Typeface pTypeface, int pSize, int pFirstStrokeWidth, Color pFirstStrokeColor) {
        super(pFontManager, pBitmapTextureAtlas, pTypeface, pSize, true, new Color[]{Color.WHITE, Color.WHITE});

        mFirstStrokeWidth = pFirstStrokeWidth;
        // The stroke colour comes from the pFirstStrokeColor argument.
        realisePaint(pTypeface, pFirstStrokeWidth, pFirstStrokeColor.getARGBPackedInt(), pSize, true);
    }

    private void realisePaint(Typeface pTypeface, float pFirstStrokeWidth, int pFirstStrokeColorARGBPackedInt, float pSize, boolean pAntiAlias) {
        mFirstStrokePaint = new Paint();
        mFirstStrokePaint.setTypeface(pTypeface);
        mFirstStrokePaint.setStyle(Paint.Style.STROKE);
        mFirstStrokePaint.setStrokeWidth(pFirstStrokeWidth);
        mFirstStrokePaint.setColor(pFirstStrokeColorARGBPackedInt);
        mFirstStrokePaint.setTextSize(pSize);
        mFirstStrokePaint.setAntiAlias(pAntiAlias);
    }

    @Override
    protected void updateTextBounds(String pCharacterAsString) {
        // Measuring with the stroke Paint and then applying a negative inset grows the rectangle
        // by half the stroke width on every side. For example, a 5 px stroke gives floor(2.5) = 2,
        // so the bounds widen by 2 px on every edge.
        this.mFirstStrokePaint.getTextBounds(pCharacterAsString, 0, 1, this.mTextBounds);
        final int halfStrokeWidth = -(int) FloatMath.floor(this.mFirstStrokeWidth * 0.5f);
        this.mTextBounds.inset(halfStrokeWidth, halfStrokeWidth);
    }

    @Override
    protected void drawLetter(String pCharacterAsString, float pLeft, float pTop) {
        super.drawLetter(pCharacterAsString, pLeft, pTop);
        // The outline is drawn after the parent's letter, so it lies on top, shifted one pixel
        // right and down.
        this.mCanvas.drawText(pCharacterAsString, pLeft + 1, pTop + 1, this.mFirstStrokePaint);
    }
}
