/*
 * Callback for a back press; the integer tag selects which handlers respond.
 */
package com.zalnolix.mheater.game.base;

public interface IOnBackPressedListener {
	public abstract void onBackPressed(int tag);
}
