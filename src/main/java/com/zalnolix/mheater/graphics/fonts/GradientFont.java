package com.zalnolix.mheater.graphics.fonts;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.util.adt.color.Color;

/**
 * Font whose glyphs are filled with a vertical gradient through the given colours, from the top
 * of a letter to the bottom.
 */
public class GradientFont extends Font {

    public GradientFont(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, Color[] pGradientColors) {
        // pGradientColors must not be empty; its first colour becomes the base font colour.
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pGradientColors[0]);

        int[] colors = new int[pGradientColors.length];
        for (int i = 0; i < pGradientColors.length; i++) {
            colors[i] = pGradientColors[i].getARGBPackedInt();
        }
        // The gradient runs from y 0 to pSize, with stops spaced evenly because positions are
        // null; CLAMP extends the end colours, and Android needs two colours or more.
        this.mPaint.setShader(new LinearGradient(0, 0, 0, pSize, colors, null, Shader.TileMode.CLAMP));
    }
}
