/*
 * Keeps process-wide screen, zoom and texture settings in static fields that are written during
 * engine setup and read elsewhere through getters. Setup sets the texture size, atlas and asset
 * path first, then the actual pixel size and zoom factor, and finally the zoomed scene size. Until
 * setup runs, the number getters return zero and getAssetBasePath returns null.
 */
package com.zalnolix.mheater;

import android.util.Log;

public class Properties {
    
    private static float actualScreenWidth;
    private static float actualScreenHeight;
    /**
     * Scene-space size, meaning the camera size after zoom: for example, 1066.7 for a
     * 1280-pixel-wide screen at zoom 1.2. The actual screen fields hold raw pixels instead.
     */
    private static float screenWidth;
    private static float screenHeight;
    private static float zoomFactor;
    /**
     * Starts true and stays true unless setWideScreen(false) is called, which engine setup does
     * for screens narrower than the ratio it tests.
     */
    private static boolean wideScreen = true;

    private static int textureWidth;
    private static int textureHeight;
    private static int atlasSize;
    private static String assetBasePath;

    public static void setActualScreenWidth(float width) {
        actualScreenWidth = width;
    }

    public static void setActualScreenHeight(float height) {
        actualScreenHeight = height;
    }

    public static void setScreenWidth(float width) {
        screenWidth = width;
        Log.d(Properties.class.getName(), String.format("screen width setted: %f", width));
    }

    public static void setScreenHeight(float height) {
        screenHeight = height;
    }

    public static void setZoomFactor(float factor) {
        zoomFactor = factor;
        Log.d(Properties.class.getName(), String.format("zoom factor set. it is: %f", factor));
    }

    public static void setWideScreen(boolean actualWideScreen) {
        wideScreen = actualWideScreen;
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static float getScreenHeight() {
        return screenHeight;
    }

    public static float getZoomFactor() {
        return zoomFactor;
    }

    public static boolean isWideScreen() {
        return wideScreen;
    }

    /**
     * Hard-coded false, with no matching setter.
     */
    public static boolean isFullVersion() {
        return false;
    }

    public static int getTextureWidth() {
        return textureWidth;
    }

    public static void setTextureWidth(int textureWidth) {
        Properties.textureWidth = textureWidth;
    }

    public static int getTextureHeight() {
        return textureHeight;
    }

    public static void setTextureHeight(int textureHeight) {
        Properties.textureHeight = textureHeight;
    }

    public static int getAtlasSize() {
        return atlasSize;
    }

    public static void setAtlasSize(int atlasSize) {
        Properties.atlasSize = atlasSize;
    }

    public static void setAssetBasePath(String assetBasePath) {
        Properties.assetBasePath = assetBasePath;
    }

    public static float getActualScreenWidth() {
        return actualScreenWidth;
    }

    public static float getActualScreenHeight() {
        return actualScreenHeight;
    }

    public static String getAssetBasePath() {
        return assetBasePath;
    }
}
