/*
 * Offers a static helper that gets a texture atlas's state listener by asking the atlas itself for
 * it.
 */
package org.andengine.opengl.texture.atlas;

import com.android.tools.r8.annotations.SynthesizedClass;

import org.andengine.opengl.texture.ITextureStateListener;
import org.andengine.opengl.texture.atlas.source.ITextureAtlasSource;

@SynthesizedClass(kind = "$-CC")
public final class ITextureAtlasDefaults<T extends ITextureAtlasSource> {
	@Deprecated
	public static ITextureStateListener getTextureStateListener(ITextureAtlas thisAtlas) {
		// A null atlas argument throws NullPointerException here.
		return thisAtlas.getTextureStateListener();
	}
}
