/*
 * Builds one child per adapter item through getView. Whenever the adapter reports a change through
 * observer, it rebuilds all of them and clears the selection. selected holds the chosen positions.
 * onTagClick updates it by tagCheckedMode, then syncs every child's selected state from it and
 * hands a copy to the listener. Arranging the children into rows is left to AutoLayoutViewGroup.
 */
package com.bm.pollutionmap.view.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from an adapter laid out in wrapping rows. With tag checked mode 1 a tap selects one tag, with mode 2 it
 * toggles the tag among several (mode 0: no selection); the selected tags are shown selected and their
 * positions reported to the {@link OnTagSelectListener}.
 */
public class FlowTagLayout extends AutoLayoutViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillTags();
        }
    };
    /**
     * Positions in the order they were chosen; in single mode it holds at most one.
     */
    private final List<Integer> selected = new ArrayList<>();
    private ListAdapter adapter;
    private OnTagSelectListener listener;
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        // Leaves the current selection as it is; the new mode applies from the next click.
        tagCheckedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer rebuild this layout.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fillTags();
    }

    private void fillTags() {
        removeAllViews();
        // A rebuild forgets the selection, since the same positions may now hold other items.
        selected.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so each tag view comes fresh from the adapter.
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
            selected.clear();
            selected.add(position);
        } else if (tagCheckedMode == FLOW_TAG_CHECKED_MULTI) {
            // Integer.valueOf makes this remove the value rather than the element at that index.
            // If the position was absent it is added, so a second tap deselects the tag.
            if (!selected.remove(Integer.valueOf(position))) selected.add(position);
        }
        // In mode 0 the list stays empty, so every tag is shown unselected and the listener still
        // receives an empty list.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        // A copy, so the listener can keep or change it without touching selected.
        if (listener != null) listener.onItemSelect(this, new ArrayList<>(selected));
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }
}
