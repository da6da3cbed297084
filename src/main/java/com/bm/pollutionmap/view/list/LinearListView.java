/*
 * Fills a vertical LinearLayout with one row per adapter item and does no scrolling of its own.
 * setLinearAdapter moves the single observer from the old adapter to the new one and rebuilds the
 * rows. Every later data change or invalidation rebuilds all rows again.
 */
package com.bm.pollutionmap.view.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A non-scrolling vertical list for use inside a scrolling screen: it holds one row per adapter item and builds
 * them again whenever the adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };
    private LinearBaseAdapter adapter;

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLinearAdapter(LinearBaseAdapter adapter) {
        // Unregistering first stops the old adapter from rebuilding the rows after it has been
        // replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    public LinearBaseAdapter getLinearAdapter() {
        return adapter;
    }

    /**
     * Rows are built fresh with no convert view, so each rebuild creates one new view per item.
     * The method is protected, so subclasses can change how rows are added.
     */
    protected void fillRows() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
