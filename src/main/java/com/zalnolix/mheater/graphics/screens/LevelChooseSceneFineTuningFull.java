/*
 * Holds a static table of tuning values, filled once when the class is first loaded. Each entry is
 * keyed by the string that key builds from two integers and a boolean. Each value is a
 * FineTuningInfo made of two nullable floats and one float that every entry sets. Readers look an
 * entry up with tuning.get on the same key, and a combination not listed here gives null, so
 * callers must handle a missing entry.
 */
package com.zalnolix.mheater.graphics.screens;

import java.util.HashMap;

public class LevelChooseSceneFineTuningFull extends LevelChooseSceneFineTuning{

    /**
     * Static, so one table is shared by every user of the class. HashMap.put with a key already
     * present replaces the earlier value, so if two lines produced the same key string, only the
     * later entry would survive.
     */
    public static final HashMap<String, FineTuningInfo> tuning = new HashMap<>();

    static {
        // Many entries pass null for the first two arguments and set only the third, so a reader
        // must null-check those two before unboxing them.
        tuning.put(key(0, 0, false), new FineTuningInfo(null, null, 0.7f));
        tuning.put(key(0, 1, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(0, 5, false), new FineTuningInfo(null, null, 0.7f));
        // The second argument is a negative float here, -0.14, while the first stays null. The
        // true and false entries for one pair can differ, as 0.7 here against 1.0 on the next line
        // shows.
        tuning.put(key(0, 8, true), new FineTuningInfo(null, -0.14f, 0.7f));
        tuning.put(key(0, 8, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(1, 3, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(1, 8, true), new FineTuningInfo(null, -0.1f, 1.0f));
        tuning.put(key(1, 8, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(2, 8, true), new FineTuningInfo(null, -0.18f, 1.0f));
        tuning.put(key(2, 8, false), new FineTuningInfo(null, -0.18f, 1.0f));
        tuning.put(key(3, 1, true), new FineTuningInfo(null, -0.15f, 0.7f));
        tuning.put(key(3, 1, false), new FineTuningInfo(null, -0.15f, 1.0f));
        tuning.put(key(3, 2, true), new FineTuningInfo(null, 0.08f, 0.67f));
        tuning.put(key(3, 3, false), new FineTuningInfo(null, -0.15f, 1.0f));
        tuning.put(key(3, 4, true), new FineTuningInfo(null, null, 0.9f));
        tuning.put(key(3, 6, true), new FineTuningInfo(null, null, 0.9f));
        // Both nullable values are set in this pair, 0.1 and 0.05, and only the third value
        // changes between the true state (0.8) and the false state (1.0).
        tuning.put(key(3, 7, true), new FineTuningInfo(0.1f, 0.05f, 0.8f));
        tuning.put(key(3, 7, false), new FineTuningInfo(0.1f, 0.05f, 1.0f));
        tuning.put(key(3, 8, true), new FineTuningInfo(null, -0.15f, 0.9f));
        tuning.put(key(3, 8, false), new FineTuningInfo(null, -0.05f, 1.0f));
        tuning.put(key(4, 5, true), new FineTuningInfo(null, 0.1f, 0.7f));
        // Both boolean states of this pair carry identical values, and 0.35 is the smallest third
        // value anywhere in the table.
        tuning.put(key(4, 8, false), new FineTuningInfo(null, -0.06f, 0.35f));
        tuning.put(key(4, 8, true), new FineTuningInfo(null, -0.06f, 0.35f));
        tuning.put(key(5, 0, true), new FineTuningInfo(0.1f, null, 0.7f));
        tuning.put(key(5, 0, false), new FineTuningInfo(0.1f, null, 1.0f));
        tuning.put(key(5, 2, true), new FineTuningInfo(null, null, 0.9f));
        tuning.put(key(5, 2, false), new FineTuningInfo(null, null, 0.8f));
        tuning.put(key(5, 4, true), new FineTuningInfo(null, null, 0.8f));
        tuning.put(key(5, 4, false), new FineTuningInfo(null, null, 1.1f));
        tuning.put(key(5, 7, false), new FineTuningInfo(null, null, 1.3f));
        tuning.put(key(5, 8, false), new FineTuningInfo(null, -0.3f, 1.5f));
        tuning.put(key(5, 8, true), new FineTuningInfo(null, -0.3f, 1.0f));
        tuning.put(key(6, 0, true), new FineTuningInfo(null, null, 0.7f));
        tuning.put(key(6, 0, false), new FineTuningInfo(null, null, 1.0f));
        // The third value is computed at class load: 1.2f*0.7f gives about 0.84, while the false
        // entry below gives 1.0f*1.2f = 1.2.
        tuning.put(key(6, 1, true), new FineTuningInfo(null, null, 1.2f*0.7f));
        tuning.put(key(6, 1, false), new FineTuningInfo(null, null, 1.0f*1.2f));
        // 1.0f*0.7f*0.8f evaluates to about 0.56, lower than the plain 0.7 used by several other
        // true entries for the same first integer.
        tuning.put(key(6, 2, true), new FineTuningInfo(null, null, 1.0f*0.7f*0.8f));
        tuning.put(key(6, 2, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(6, 3, true), new FineTuningInfo(null, null, 0.7f));
        tuning.put(key(6, 3, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(6, 4, true), new FineTuningInfo(null, 0.1f, 0.7f));
        tuning.put(key(6, 4, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(6, 5, true), new FineTuningInfo(null, null, 1.2f*0.7f));
        tuning.put(key(6, 5, false), new FineTuningInfo(null, null, 1.0f*1.2f));
        tuning.put(key(6, 6, true), new FineTuningInfo(null, null, 0.7f));
        tuning.put(key(6, 6, false), new FineTuningInfo(null, null, 1.0f));
        tuning.put(key(6, 7, true), new FineTuningInfo(null, null, 1.2f*0.7f));
        tuning.put(key(6, 7, false), new FineTuningInfo(null, null, 1.0f*1.2f));
        tuning.put(key(6, 8, true), new FineTuningInfo(null, null, 0.7f));
        tuning.put(key(6, 8, false), new FineTuningInfo(null, -0.3f, 1.0f));
    }
}
