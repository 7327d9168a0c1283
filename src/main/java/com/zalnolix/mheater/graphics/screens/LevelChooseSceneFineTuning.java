/*
 * Gives each level-choice item optional x/y offset factors and a scale factor, keyed by world,
 * level and passed state. Values come from the map in LevelChooseSceneFineTuningFull, with
 * defaults of scale 1.0 for empty items and 0.7 for passed ones when a key is absent.
 */
package com.zalnolix.mheater.graphics.screens;

import java.util.HashMap;

public class LevelChooseSceneFineTuning {

    public static final FineTuningInfo DEFAULT_EMPTY_ITEM = new FineTuningInfo(null, null,
            1.0f);
    public static final FineTuningInfo DEFAULT_PASSED_ITEM = new FineTuningInfo(null, null,
            0.7f);
    private static final HashMap<String, FineTuningInfo> fineTuning = LevelChooseSceneFineTuningFull.tuning;

    /**
     * Builds keys such as "w0l3ptrue" for world 0, level 3, passed.
     */
    protected static String key(int world, int level, boolean passed) {
        return String.format("w%dl%dp%b", world, level, passed);
    }

    /**
     * A missing key falls back by the passed flag alone, so untuned items differ only in scale.
     */
    public static FineTuningInfo lookUp(int world, int level, boolean passed) {
        String key = key(world, level, passed);
        return fineTuning.containsKey(key)? fineTuning.get(key) :
                (passed ? DEFAULT_PASSED_ITEM : DEFAULT_EMPTY_ITEM);
    }

    /**
     * The fields are boxed Floats so a value can be absent; both defaults leave the offsets null.
     */
    public static final class FineTuningInfo {
        private Float xOffsetFactor;
        private Float yOffsetFactor;
        private Float customScaleFactor;


        public Float getxOffsetFactor() {
            return xOffsetFactor;
        }

        public Float getyOffsetFactor() {
            return yOffsetFactor;
        }

        public Float getCustomScaleFactor() {
            return customScaleFactor;
        }

        public FineTuningInfo(Float xOffsetFactor, Float yOffsetFactor, Float customScaleFactor) {
            this.xOffsetFactor = xOffsetFactor;
            this.yOffsetFactor = yOffsetFactor;
            this.customScaleFactor = customScaleFactor;
        }
    }

}
