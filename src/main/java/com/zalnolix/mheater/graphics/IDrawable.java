/*
 * Contract for objects that load their visuals from a SpriteFactory.
 */
package com.zalnolix.mheater.graphics;

public interface IDrawable {
	public void load(SpriteFactory spriteFactory);
}
