// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: a background that would scroll layers; here a colour.
package org.andengine.entity.scene.background;

public class ParallaxBackground extends Background {
    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }
}
