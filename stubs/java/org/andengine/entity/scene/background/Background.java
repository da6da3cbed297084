// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a plain colour behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color mColor;

    public Background(Color pColor) {
        mColor = new Color(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    public Background(float pRed, float pGreen, float pBlue) {
        mColor = new Color(pRed, pGreen, pBlue, 1);
    }

    public Color getColor() {
        return mColor;
    }

    public void onUpdate(float pSecondsElapsed) {
    }
}
