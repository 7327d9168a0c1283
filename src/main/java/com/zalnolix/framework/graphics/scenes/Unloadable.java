/*
 * Contract for scenes that recycle registered items when they are unloaded.
 */
package com.zalnolix.framework.graphics.scenes;

import com.zalnolix.framework.graphics.RecyclableAdapter;

public interface Unloadable {
    void unload();
    void markToRecycleWhenUnload(RecyclableAdapter item);
}
