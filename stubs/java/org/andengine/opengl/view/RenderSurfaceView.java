// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the engine's view, a plain android View (no GL surface) that fills itself with the background colour of the engine's scene.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context pContext) {
        super(pContext);
    }

    public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setRenderer(Engine pEngine) {
        mEngine = pEngine;
        invalidate();
    }

    /**
     * Draws only when invalidated, here once per setRenderer; AndEngine's GL view renders every
     * frame.
     */
    @Override
    protected void onDraw(Canvas pCanvas) {
        Scene scene = mEngine == null ? null : mEngine.getScene();
        if (scene != null && scene.isBackgroundEnabled()) {
            pCanvas.drawColor(scene.getBackground().getColor().getARGBPackedInt());
        }
    }
}
