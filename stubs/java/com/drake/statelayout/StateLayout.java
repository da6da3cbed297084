// Stand-in for Drake StateLayout (com.drake.statelayout), which no registry here serves: shows its content, or a loading or error layout instead.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int errorLayout = View.NO_ID;
    private int loadingLayout = View.NO_ID;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getErrorLayout() {
        return errorLayout;
    }

    public void setErrorLayout(int layout) {
        errorLayout = layout;
    }

    public int getLoadingLayout() {
        return loadingLayout;
    }

    public void setLoadingLayout(int layout) {
        loadingLayout = layout;
    }

    public void showLoading() {
        show(loadingLayout);
    }

    public void showError() {
        show(errorLayout);
    }

    public void showContent() {
        show(View.NO_ID);
    }

    /** Shows the state view inflated from {@code layout}, or the content children for NO_ID. */
    private void show(int layout) {
        View target = null;
        if (layout != View.NO_ID) {
            target = stateViews.get(layout);
            if (target == null) {
                target = LayoutInflater.from(getContext()).inflate(layout, this, false);
                stateViews.put(layout, target);
                addView(target);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = target == null ? stateViews.indexOfValue(child) < 0 : child == target;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
