/*
 * Base scene that starts out untagged, collects the recyclable adapters marked during setup and
 * recycles each of them on unload. It also ignores repeated registrations of the same touch area.
 */
package com.zalnolix.mheater.graphics.screens.base;

import android.util.Log;

import com.zalnolix.framework.graphics.RecyclableAdapter;
import com.zalnolix.mheater.graphics.Graphics;
import com.zalnolix.mheater.graphics.SpriteFactory;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

/**
 * Scene with realized default methods from Unloadable interface
 */
public abstract class BaseScene extends Scene implements Unloadable {
    protected SpriteFactory spriteFactory;

    protected List<RecyclableAdapter> itemsToRecycle = new ArrayList<RecyclableAdapter>();

    public BaseScene(SpriteFactory spriteFactory) {
        this.spriteFactory = spriteFactory;
        setTag(Graphics.WITHOUT_TAG);
    }

    @Override
    public void markToRecycleWhenUnload(RecyclableAdapter item) {
        itemsToRecycle.add(item);
    }

    @Override
    public void unload() {
        // Clearing after recycling means a second unload finds the list empty and recycles nothing
        // again.
        if (!itemsToRecycle.isEmpty()) {
            for (RecyclableAdapter item : itemsToRecycle) {
                item.recycle();
            }
            itemsToRecycle.clear();
        }
        Log.d(getClass().getName(), "Unload method called");
    }

    // Registers each touch area only once
    @Override
    public void registerTouchArea(ITouchArea pTouchArea) {
        // A linear contains check on the scene's touch-area list. For example, the kitty is
        // registered both when it is attached and when touches are ignored, yet it ends up with
        // only one entry.
        if (!mTouchAreas.contains(pTouchArea)){
            super.registerTouchArea(pTouchArea);
        }
    }
}
