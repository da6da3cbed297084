// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: gives each particle a colour.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.util.color.Color;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final Color mColor;

    public ColorParticleInitializer(Color pColor) {
        mColor = pColor;
    }

    @Override
    public void onInitializeParticle(Particle<T> pParticle) {
        pParticle.getEntity().setColor(mColor);
    }
}
