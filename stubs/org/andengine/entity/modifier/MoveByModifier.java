// Stand-in for AndEngine (not the real engine): moves an entity by a distance from where it is when it starts.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveByModifier extends SpanEntityModifier {
    private final float mDeltaX;
    private final float mDeltaY;

    public MoveByModifier(float pDuration, float pX, float pY) {
        super(pDuration, new float[2], new float[2], null, null);
        mDeltaX = pX;
        mDeltaY = pY;
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        mFrom = new float[]{pItem.getX(), pItem.getY()};
        mTo = new float[]{pItem.getX() + mDeltaX, pItem.getY() + mDeltaY};
        super.onManagedInitialize(pItem);
    }

    @Override
    protected void onSetValues(IEntity pItem, float[] pValues) {
        // Sets positions absolutely; AndEngine adds each step's change instead.
        pItem.setPosition(pValues[0], pValues[1]);
    }
}
