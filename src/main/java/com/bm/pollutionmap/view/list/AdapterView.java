/*
 * Shows every adapter item as a child view at once and turns taps on those children into item
 * clicks. setAdapter moves a single DataSetObserver from the old adapter to the new one. Any data
 * change, new adapter or new selector rebuilds all children from scratch through fillChildren, so
 * no view is reused. Each child's click listener keeps its position and asks the current adapter
 * for the item id at tap time. Measuring and layout are left to subclasses.
 */
package com.bm.pollutionmap.view.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view that shows every item of its adapter as a child, in adapter order, and reports taps on them to its
 * {@link OnItemClickListener}. All items are attached, so the first visible position is 0 and the last is the
 * last item.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Both change and invalidation rebuild every child, and an invalidated adapter is still asked
     * for its count.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };
    private T adapter;
    private OnItemClickListener onItemClickListener;
    private Drawable selector;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getAdapter() {
        return adapter;
    }

    public void setAdapter(T adapter) {
        if (this.adapter != null) {
            // Unregistering first stops the old adapter from rebuilding this view after it has
            // been replaced.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The drawable shown behind a pressed item. */
    public void setSelector(Drawable selector) {
        this.selector = selector;
        fillChildren();
    }

    public int getFirstVisiblePosition() {
        return 0;
    }

    public int getLastVisiblePosition() {
        return getChildCount() - 1;
    }

    private void fillChildren() {
        removeAllViews();
        // With no adapter the view stays empty.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convert view is passed, so the adapter builds a fresh view for every item on each
            // rebuild.
            View child = adapter.getView(i, null, this);
            if (selector != null) {
                // Each child gets its own copy of the selector from its constant state when it has
                // one, so items do not share one drawable's state and bounds.
                child.setBackground(selector.getConstantState() == null ? selector : selector.getConstantState().newDrawable());
            }
            child.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The id is read from the adapter at tap time, using the position captured
                    // when this child was built.
                    onItemClickListener.onItemClick(this, v, position, adapter.getItemId(position));
                }
            });
            addView(child);
        }
        requestLayout();
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
