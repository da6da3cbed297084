package com.bm.pollutionmap.activity.share.sharelist;

/**
 * Empty type accepted by MyLinearLayoutShareForListView.setAdapter.
 */
public abstract class LinearLayoutShareBaseAdapter {
}
