// Stand-in for AndEngine (not the real engine): an entity usable as a menu item.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
    int getID();

    void onSelected();

    void onUnselected();
}
