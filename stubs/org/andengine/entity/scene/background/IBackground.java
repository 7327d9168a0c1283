// Stand-in for AndEngine (not the real engine): a scene background (drawing only, so nothing here).
package org.andengine.entity.scene.background;

public interface IBackground {
}
