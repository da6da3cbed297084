// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: the root entity with its background.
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

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }
}
