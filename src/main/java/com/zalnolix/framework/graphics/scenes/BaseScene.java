/*
 * Base scene that keeps a list of recyclable items, recycles each on unload and then empties the
 * list so a second unload does nothing. It starts untagged and skips duplicate touch area
 * registrations.
 */
package com.zalnolix.framework.graphics.scenes;

import com.zalnolix.framework.graphics.BaseGraphics;
import com.zalnolix.framework.graphics.BaseSpriteFactory;
import com.zalnolix.framework.graphics.RecyclableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene implements Unloadable {
    protected BaseSpriteFactory spriteFactory;
    protected List<RecyclableAdapter> itemsToRecycle = new ArrayList<>();

    public BaseScene(BaseSpriteFactory spriteFactory) {
        this.spriteFactory = spriteFactory;
        setTag(BaseGraphics.WITHOUT_TAG);
    }

    @Override
    public void markToRecycleWhenUnload(RecyclableAdapter item) {
        itemsToRecycle.add(item);
    }

    @Override
    public void unload() {
        if (!itemsToRecycle.isEmpty()) {
            for (RecyclableAdapter sprite : itemsToRecycle) {
                sprite.recycle();
            }
            itemsToRecycle.clear();
        }
    }

    @Override
    public void registerTouchArea(ITouchArea pTouchArea) {
        // mTouchAreas is the inherited list; contains uses equals, so an area equal to one already
        // registered is not added again.
        if (!mTouchAreas.contains(pTouchArea)) {
            super.registerTouchArea(pTouchArea);
        }
    }
}
