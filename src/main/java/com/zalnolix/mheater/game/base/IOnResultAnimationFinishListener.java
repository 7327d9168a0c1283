/*
 * Single no-argument callback signalling that a result animation has finished.
 */
package com.zalnolix.mheater.game.base;

public interface IOnResultAnimationFinishListener {
	public void onResultAnimationFinish();
}
