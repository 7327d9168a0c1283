/*
 * Holds process-wide screen and zoom values as static state: setters store what the caller
 * measured, getters hand it back, and the two predicates derive layout facts from it against a
 * fixed 960×600 texture size. Fields read as 0 until their setters run.
 */
package com.zalnolix.framework;

import android.media.AudioManager;

public class Properties
{
   /**
    * Fixed design resolution for textures; isCameraEqualsScreenSize compares against the height
    * only.
    */
   public static final int TEXTURES_WIDTH = 960;
   public static final int TEXTURES_HEIGHT = 600;

   private static float screenWidth;
   private static float screenHeight;
   private static float zoomFactor;
   private static float zoomXFactor;
   private static float zoomYFactor;
   private static AudioManager audioManager = null;

   public static void setScreenWidth(float aScreenWidth)
   {
      screenWidth = aScreenWidth;
   }

   public static void setScreenHeight(float aScreenHeight)
   {
      screenHeight = aScreenHeight;
   }

   public static void setZoomFactor(float aZoomFactor)
   {
      zoomFactor = aZoomFactor;
   }

   public static void setZoomXFactor(float aZoomXFactor)
   {
      zoomXFactor = aZoomXFactor;
   }

   public static void setZoomYFactor(float aZoomYFactor)
   {
      zoomYFactor = aZoomYFactor;
   }

   public static float getScreenWidth()
   {
      return screenWidth;
   }

   public static float getScreenHeight()
   {
      return screenHeight;
   }

   public static float getZoomFactor()
   {
      return zoomFactor;
   }

   public static float getZoomXFactor()
   {
      return zoomXFactor;
   }

   public static float getZoomYFactor()
   {
      return zoomYFactor;
   }

   public static boolean isWideScreen()
   {
      // Derived from the zoom factor alone: 0.8 gives true, 1.0 gives false, and an unset factor
      // of 0 also gives true.
      return getZoomFactor() < 1.f;
   }

   public static void setAudioManager(AudioManager aAudioManager)
   {
      audioManager = aAudioManager;
   }

   public static boolean isCameraEqualsScreenSize() {
      // Only the height is checked, so a screen 600 high passes whatever its width; the int 600 is
      // widened to float and compared exactly.
      return screenHeight == TEXTURES_HEIGHT;
   }
}
