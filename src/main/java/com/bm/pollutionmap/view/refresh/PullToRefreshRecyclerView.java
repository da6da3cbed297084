/*
 * Plugs a plain RecyclerView into the pull-to-refresh library's base view, which wraps it with
 * refresh and load-more handling.
 */
package com.bm.pollutionmap.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A recycler view that can be pulled to refresh or to load more.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // Layout attributes are not passed on, and no layout manager or adapter is set here.
        return new RecyclerView(context);
    }
}
