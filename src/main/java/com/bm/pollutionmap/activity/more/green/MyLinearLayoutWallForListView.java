/*
 * A LinearLayout that renders the comment-wall adapter's items as stacked children and forwards
 * taps on them as item clicks with the item and its index. MessageWallFragment uses it by calling
 * clearAllView and then setAdapter on each load, because binding only appends. changedIF offers
 * the adapter a full clear-and-rebind path. The listener field is read when a click happens.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayoutWallForListView extends LinearLayout {

    private LinearLayoutWallBaseAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Clears before rebinding since bindView appends; skipping removeAllViews would duplicate
     * rows.
     */
    public MNotifyDataSetChangedIF changedIF = new MNotifyDataSetChangedIF() {
        @Override
        public void changed() {
            removeAllViews();
            bindView();
        }
    };

    public MyLinearLayoutWallForListView(Context paramContext) {
        super(paramContext);
    }

    public MyLinearLayoutWallForListView(Context paramContext,
                                            AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Binds immediately without clearing, so replacing an adapter requires clearAllView first.
     */
    public void setAdapter(LinearLayoutWallBaseAdapter adapter) {
        this.adapter = adapter;
        bindView();
    }

    public void clearAllView(){
        if (getChildCount()>0) {
            removeAllViews();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void bindView() {
        if (adapter == null)
            return;

        // One child per item, in adapter order, so the child's index equals the position passed to
        // the listener.
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i);
            final Object  obj = adapter.getItem(i);

            // Each handler captures its own item and index through these final locals.
            final int finalI = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No listener means taps are ignored. A listener set later still applies to
                    // children already bound.
                    if (onItemClickListener!=null) {
                        onItemClickListener.onItemClicked(v, obj, finalI);
                    }
                }
            });
            addView(child);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, Object data, int position);
    }

    public interface MNotifyDataSetChangedIF {
        void changed();
    }
}
