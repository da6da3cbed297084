/*
 * Adapter base for LinearListView that adds a count of rows per view type, which each subclass
 * supplies.
 */
package com.bm.pollutionmap.view.list;

import android.widget.BaseAdapter;

/**
 * An adapter for a {@link LinearListView}, which also tells how many of its rows have a given view type.
 */
public abstract class LinearBaseAdapter extends BaseAdapter {

    public abstract int getCountOfIndexViewType(int viewType);
}
