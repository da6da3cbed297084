// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: keeps the textures loaded; nothing goes to a GPU.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.ITextureAtlas;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITextureAtlas> mTexturesLoaded = new LinkedHashSet<>();

    public boolean loadTexture(ITextureAtlas pTexture) {
        return mTexturesLoaded.add(pTexture);
    }
}
