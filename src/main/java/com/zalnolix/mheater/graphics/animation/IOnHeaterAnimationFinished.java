/*
 * Declares one no-argument callback, onHeaterAnimationFinished, for classes to implement.
 */
package com.zalnolix.mheater.graphics.animation;

public interface IOnHeaterAnimationFinished {

    void onHeaterAnimationFinished();
}
