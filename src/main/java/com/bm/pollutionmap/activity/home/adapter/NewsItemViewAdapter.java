/*
 * Exposes the app's news rows under this package and adapts the older click listener to the
 * parent's callback.
 */
package com.bm.pollutionmap.activity.home.adapter;

import android.content.Context;

import com.bm.pollutionmap.activity.news.OnNewsItemClickListener;
import com.bm.pollutionmap.http.ApiNewsUtils;

/** The app's news rows, for the older news screens and their click listener. */
public class NewsItemViewAdapter extends com.galbenia.activity.adapter.NewsItemViewAdapter {

    /** Holder of a video row; these rows carry no video, so no view holds one. */
    public static class VideoViewHolder {
    }

    public NewsItemViewAdapter(Context context, ApiNewsUtils.NewsList list, OnNewsItemClickListener listener) {
        // The method reference forwards clicks to the older listener. A null listener stays null,
        // so the parent gets no callback.
        super(context, list, listener == null ? null : listener::onListItemInteraction);
    }
}
