// Stand-in for the sticky list headers adapter (com.handmark.pulltorefresh sticky), which no registry here serves: a list adapter that also gives a header view per group of items.
package com.handmark.pulltorefresh.library.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeaderAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
