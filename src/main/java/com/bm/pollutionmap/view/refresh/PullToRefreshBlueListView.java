/*
 * Plugs a BlueListView into the pull-to-refresh library's base view, which wraps the list with its
 * refresh and load-more handling.
 */
package com.bm.pollutionmap.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.BlueListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A {@link BlueListView} that can be pulled to refresh or to load more.
 */
public class PullToRefreshBlueListView extends PullToRefreshBase<BlueListView> {

    public PullToRefreshBlueListView(Context context) {
        super(context);
    }

    public PullToRefreshBlueListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BlueListView createRefreshableView(Context context, AttributeSet attrs) {
        // Layout attributes are not passed on, so the list is always built with default settings.
        return new BlueListView(context);
    }
}
