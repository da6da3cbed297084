// Plain stand-in for AndEngine GLES2 (org.andengine), an OpenGL engine that can't run here: makes a region of a drawable's size in an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromResource(BitmapTextureAtlas pAtlas, Context pContext, int pDrawableResourceID, int pTextureX, int pTextureY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
        // Only the size is read and nothing is put into the atlas, unlike AndEngine, which loads
        // the bitmap there.
        int width = options.outWidth > 0 ? options.outWidth : pAtlas.getWidth() - pTextureX;
        int height = options.outHeight > 0 ? options.outHeight : pAtlas.getHeight() - pTextureY;
        return new TextureRegion(pAtlas, pTextureX, pTextureY, width, height);
    }
}
