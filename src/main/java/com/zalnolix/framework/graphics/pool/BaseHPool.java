/*
 * A GenericPool in which every obtained item, whether newly allocated or recycled, has its entity
 * properties reset through resetEntityProp before it is returned.
 */
package com.zalnolix.framework.graphics.pool;

import com.zalnolix.framework.graphics.RecyclableAdapter;

import org.andengine.util.adt.pool.GenericPool;

public abstract class BaseHPool <T extends RecyclableAdapter> extends GenericPool<T> {

    @Override
    public synchronized T obtainPoolItem() {
        T item = super.obtainPoolItem();
        item.resetEntityProp();
        return item;
    }
}
