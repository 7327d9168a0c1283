// Stand-in for AndEngine (not the real engine): vertex buffer usage hint, passed through only.
package org.andengine.opengl.vbo;

public enum DrawType {
    DYNAMIC
}
