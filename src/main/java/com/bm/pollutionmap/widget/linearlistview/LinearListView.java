/*
 * Adds item clicks to the base list by hooking fillRows. After the base class builds the rows,
 * each child gets a click handler that reports its index and the adapter's id for that index. The
 * handler reads the listener field at tap time.
 */
package com.bm.pollutionmap.widget.linearlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.widget.linearlistview.listener.OnItemClickListener;

/**
 * A {@link com.bm.pollutionmap.view.list.LinearListView} whose rows report taps to an {@link OnItemClickListener}.
 */
public class LinearListView extends com.bm.pollutionmap.view.list.LinearListView {

    private OnItemClickListener onItemClickListener;

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        fillRows();
    }

    @Override
    protected void fillRows() {
        super.fillRows();
        for (int i = 0; i < getChildCount(); i++) {
            // The index is copied into a final local so each lambda keeps its own row's position.
            final int position = i;
            View row = getChildAt(i);
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The child index serves as the adapter position for getItemId.
                    onItemClickListener.onItemClick(this, v, position, getLinearAdapter().getItemId(position));
                }
            });
        }
    }
}
