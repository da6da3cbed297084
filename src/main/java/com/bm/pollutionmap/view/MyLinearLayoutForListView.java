/*
 * LinearLayout that shows an adapter's items as plain child views, with no recycling. setAdapter
 * builds every child at once. Clicks are relayed to an optional listener along with the item and
 * its index. The public changedIF callback clears and rebuilds all children. The adapter must be
 * given changedIF through setNotifyDataSetChangedIF, or its change notices never reach this
 * layout.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayoutForListView extends LinearLayout {

    private LinearLayoutBaseAdapter adapter;

    public MyLinearLayoutForListView(Context context) {
        super(context);
    }

    public MyLinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Existing children are not removed here, so a second call appends the new adapter's views
     * after the old ones.
     */
    public void setAdapter(LinearLayoutBaseAdapter adapter) {
        this.adapter = adapter;
        bindView();
    }

    public void clearAllView() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
    }

    private void bindView() {
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            // getView must not return null, or setOnClickListener throws NullPointerException.
            View view = adapter.getView(i);
            // The item and index are captured per iteration so each click reports its own row. The
            // listener field is read at click time, so a listener set after binding still receives
            // clicks.
            final Object obj = adapter.getItem(i);
            final int tmp = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(v, obj, tmp);
                    }
                }
            });
            addView(view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClicked(View v, Object obj, int index);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface MNotifyDataSetChangedIF {
        void changed();
    }

    /**
     * Removing first keeps rebinding from duplicating every row.
     */
    public MNotifyDataSetChangedIF changedIF = new MNotifyDataSetChangedIF() {
        @Override
        public void changed() {
            removeAllViews();
            bindView();
        }
    };
}
