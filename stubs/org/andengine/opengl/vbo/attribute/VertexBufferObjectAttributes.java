// Stand-in for AndEngine (not the real engine): vertex layout description, passed through only.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
