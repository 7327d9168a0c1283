// Stand-in for AndEngine (not the real engine): text wrapping mode (the game only turns it off).
package org.andengine.entity.text;

public enum AutoWrap {
    /**
     * Only NONE here; AndEngine also has WORDS, LETTERS and CJK.
     */
    NONE
}
