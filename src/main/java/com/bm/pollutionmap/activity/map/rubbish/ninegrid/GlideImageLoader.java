/*
 * Hands nine-grid picture loading to the app's shared image loader.
 */
package com.bm.pollutionmap.activity.map.rubbish.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import com.bm.pollutionmap.view.glide.ImageLoadManager;

/**
 * Loads the nine-grid pictures through the app's image loader.
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // The shared loader takes the url before the image view, the reverse of this method's
        // order.
        ImageLoadManager.getInstance().displayImage(context, url, imageView);
    }
}
