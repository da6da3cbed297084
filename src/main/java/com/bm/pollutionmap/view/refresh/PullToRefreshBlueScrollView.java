/*
 * Plugs a BlueScrollView into the pull-to-refresh library's base view, which wraps it with the
 * refresh handling.
 */
package com.bm.pollutionmap.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.view.BlueScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A {@link BlueScrollView} that can be pulled to refresh; children declared in the layout go into it.
 */
public class PullToRefreshBlueScrollView extends PullToRefreshBase<BlueScrollView> {

    public PullToRefreshBlueScrollView(Context context) {
        super(context);
    }

    public PullToRefreshBlueScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BlueScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Layout attributes are not passed on, so the scroll view is always built with default
        // settings.
        return new BlueScrollView(context);
    }
}
