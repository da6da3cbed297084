/*
 * Callback that hands a tapped news item to its listener.
 */
package com.bm.pollutionmap.activity.news;

import com.bm.pollutionmap.bean.NewsBean;

public interface OnNewsItemClickListener {
    void onListItemInteraction(NewsBean item);
}
