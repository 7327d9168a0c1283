// Stand-in for AndEngine (not the real engine): a modifier that only waits its duration (the game's timer).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class DelayModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
    public DelayModifier(float pDuration) {
        super(pDuration);
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
    }
}
