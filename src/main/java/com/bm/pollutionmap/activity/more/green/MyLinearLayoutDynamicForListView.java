/*
 * A LinearLayout that stands in for a list by adding one child view per adapter item, with no
 * recycling or scrolling of its own. setAdapter binds at once. changedIF gives the adapter a hook
 * that clears all children and rebinds them. Unlike the Green and Wall variants, bindView attaches
 * no click handlers to the children.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayoutDynamicForListView extends LinearLayout {

    private LinearLayoutDynamicBaseAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Clearing before rebinding matters because bindView only appends; a refresh without
     * removeAllViews would double every row.
     */
    public MNotifyDataSetChangedIF changedIF = new MNotifyDataSetChangedIF() {
        @Override
        public void changed() {
            removeAllViews();
            bindView();
        }
    };
    public int h = 0;

    public MyLinearLayoutDynamicForListView(Context paramContext) {
        super(paramContext);
    }

    public MyLinearLayoutDynamicForListView(Context paramContext,
                                            AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Existing children are kept, so callers replacing an adapter should call clearAllView first.
     */
    public void setAdapter(LinearLayoutDynamicBaseAdapter adapter) {
        this.adapter = adapter;
        bindView();
    }

    public void clearAllView() {
        if (getChildCount() > 0)
            removeAllViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void bindView() {
        if (adapter == null)
            return;

        // The count is read on each pass, and each item gets a freshly built child. A zero count
        // leaves the layout empty.
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i);
            adapter.getItem(i);

            addView(child);
        }
    }

    public int getH() {
        return h;
    }

    public interface OnItemClickListener {
        public void onItemClicked(View view, Object data, int position);
    }

    public interface MNotifyDataSetChangedIF {
        public void changed();
    }

}
