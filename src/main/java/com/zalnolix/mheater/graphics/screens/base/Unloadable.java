/*
 * Contract for unloadable objects, with an adapter to recycle on unload.
 */
package com.zalnolix.mheater.graphics.screens.base;

import com.zalnolix.framework.graphics.RecyclableAdapter;

public interface Unloadable {
    void unload();

    void markToRecycleWhenUnload(RecyclableAdapter adapter);
}
