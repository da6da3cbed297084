// Stand-in for the pull-to-refresh multi-column list (com.handmark.pulltorefresh), which no registry here serves: a pull-to-refresh MultiColumnListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.multicolumn.MultiColumnListView;

public class RefreshableMultiColumnListView extends PullToRefreshBase<MultiColumnListView> {
    public RefreshableMultiColumnListView(Context context) {
        super(context);
    }

    public RefreshableMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MultiColumnListView createRefreshableView(Context context, AttributeSet attrs) {
        MultiColumnListView listView = new MultiColumnListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
