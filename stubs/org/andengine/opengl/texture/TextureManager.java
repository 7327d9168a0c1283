// Stand-in for AndEngine (not the real engine): the engine's texture manager; nothing is uploaded.
package org.andengine.opengl.texture;

/**
 * Empty here; AndEngine's manager tracks and loads textures.
 */
public class TextureManager {
}
