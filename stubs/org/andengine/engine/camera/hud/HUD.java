// Stand-in for AndEngine (not the real engine): the camera's HUD scene, drawn and touched above the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
