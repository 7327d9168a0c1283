// Stand-in for AndEngine (not the real engine): fonts mapped by id.
package org.andengine.opengl.font;

import java.util.HashMap;

public class FontManager {
    private final HashMap<String, IFont> mManagedFontMapping = new HashMap<String, IFont>();

    public void addMappedFont(String pID, IFont pFont) throws IllegalArgumentException {
        if (mManagedFontMapping.containsKey(pID)) {
            throw new IllegalArgumentException("Collision for pID: '" + pID + "'.");
        }
        mManagedFontMapping.put(pID, pFont);
    }

    /** Returns Font (the game assigns the result to a Font). */
    public Font getMappedFont(String pID) {
        return (Font) mManagedFontMapping.get(pID);
    }

    /** Glyph textures would be rebuilt here; nothing to do without GL. */
    public void onReload() {
    }
}
