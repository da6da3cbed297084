/*
 * Callback from news list rows to the host when an item is tapped.
 */
package com.galbenia.activity.ui.home.news;

import com.bm.pollutionmap.bean.NewsBean;

public interface OnNewsItemClickListener {
    void onListItemInteraction(NewsBean item);
}
