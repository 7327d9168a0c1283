/*
 * Contract for animated figures: expose the root entity and its parts, wire listeners, start an
 * animation, report whether one is running.
 */
package com.zalnolix.mheater.graphics.objects.animals;

import com.zalnolix.mheater.game.Events;

import java.util.List;

import org.andengine.entity.IEntity;

public interface IAnimal {

    void setListener(Events listener);

    IEntity getEntity();

    List<IEntity> getChildren();

    boolean isAnimationPlaying();

    void playAnimation();
}
