// Stand-in for AndEngine (not the real engine): keeps the audio entities created through it.
package org.andengine.audio;

import java.util.ArrayList;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {
    protected final ArrayList<T> mAudioEntities = new ArrayList<T>();

    public boolean add(T pAudioEntity) {
        return mAudioEntities.add(pAudioEntity);
    }

    /** Only forgets the entity; releasing it is the caller's. */
    public boolean remove(T pAudioEntity) {
        return mAudioEntities.remove(pAudioEntity);
    }

    public void releaseAll() {
        for (T audioEntity : mAudioEntities) {
            audioEntity.release();
        }
        mAudioEntities.clear();
    }
}
