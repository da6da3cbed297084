/*
 * Holds a context and the list of pictures for a NineGridView. The view reads the list once in
 * setAdapter and shows at most its first nine entries.
 */
package com.bm.pollutionmap.activity.map.rubbish.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * The pictures a NineGridView shows.
 */
public class NineGridViewAdapter {

    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
