// Stand-in for AndEngine (not the real engine): a pool handing out recycled items before allocating
// new ones.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(T pItem) {
    }

    protected void onHandleRecycleItem(T pItem) {
    }

    public synchronized T obtainPoolItem() {
        final T item;
        if (mAvailableItems.size() > 0) {
            item = mAvailableItems.remove(mAvailableItems.size() - 1);
        } else {
            item = onAllocatePoolItem();
        }
        onHandleObtainItem(item);
        return item;
    }

    public synchronized void recyclePoolItem(T pItem) {
        // A null item is pooled here, unlike AndEngine, which throws on null.
        onHandleRecycleItem(pItem);
        mAvailableItems.add(pItem);
    }
}
