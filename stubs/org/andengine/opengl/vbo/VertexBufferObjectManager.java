// Stand-in for AndEngine (not the real engine): holds no GL buffers; passed around as in the engine.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
    public void onDestroy() {
    }
}
