// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: an entity with a size.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangularShape extends Entity {
    protected float mWidth;
    protected float mHeight;
    protected final VertexBufferObjectManager mVertexBufferObjectManager;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public float getWidth() {
        return mWidth;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }
}
