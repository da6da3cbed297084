// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the root entity with its background (A0/B0 are the R8 names of setBackground/setBackgroundEnabled).
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {
    private Background mBackground = new Background(0, 0, 0);
    private boolean mBackgroundEnabled = true;

    public Background getBackground() {
        return mBackground;
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void A0(Background pBackground) {
        setBackground(pBackground);
    }

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void B0(boolean pEnabled) {
        setBackgroundEnabled(pEnabled);
    }
}
