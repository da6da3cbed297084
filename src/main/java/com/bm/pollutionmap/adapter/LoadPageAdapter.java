/*
 * Pages through drawable resource ids, building one ImageView when the pager asks for a page and
 * removing it when the pager drops it. The view itself serves as the page key, so isViewFromObject
 * compares by identity.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Full-screen guide pictures, one page each.
 */
public class LoadPageAdapter extends PagerAdapter {

    private final Context context;
    private final int[] imageIds;

    public LoadPageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        // imageIds must not be null; each entry is a drawable resource id.
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The picture fills the container and is centre-cropped, so a different aspect ratio is
        // cut rather than stretched.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageIds[position]);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The returned view is the key later passed back to isViewFromObject and destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
