/*
 * Lets another view follow this scroll view's horizontal scrolling: the owner registers one
 * listener, and each scroll change the framework reports reaches it after the normal handling.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports every scroll change to its {@link OnScrollChangedListener}.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * The single receiver of scroll changes; setting another replaces it, and null stops the
     * reports.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the scroll view's own state is updated before the listener hears
        // the new (l, t) and previous (oldl, oldt) offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
