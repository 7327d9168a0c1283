// Stand-in for AndEngine (not the real engine): common base of the texture regions.
package org.andengine.opengl.texture.region;

public abstract class BaseTextureRegion implements ITextureRegion {
}
