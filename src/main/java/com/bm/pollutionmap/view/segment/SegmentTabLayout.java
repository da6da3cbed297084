/*
 * Inflates one LayoutTabSegmentBinding per title into a horizontal row and keeps the bindings in
 * tabs in title order, so an index into tabs is also a tab position. currentTab is the only
 * selection state. Clicks and setCurrentTab change it, and updateTabStyles repaints every cell
 * from it. The selected cell is filled with COLOR and given white text, and the others are
 * transparent with COLOR text. The rounded outer border is drawn once, in the constructor.
 */
package com.bm.pollutionmap.view.segment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galbenia.activity.databinding.LayoutTabSegmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A segmented control: one tab per title in a row, the selected one filled. Tapping a tab selects it and tells
 * the {@link OnTabSelectListener} (onTabReselect when it was already selected).
 */
public class SegmentTabLayout extends LinearLayout implements ITabLayout {

    private static final int COLOR = 0xFF3E8EF7;

    private final List<LayoutTabSegmentBinding> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // The stroke is one dp rounded down to whole pixels, e.g. 2 px at density 2.75.
        border.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        // Earlier tabs are dropped first, so calling this again replaces the row instead of
        // appending to it.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LayoutTabSegmentBinding tab = LayoutTabSegmentBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(titles[i]);
            // Every tab's badge starts hidden; nothing in this class shows it.
            tab.rtvMsgTip.setVisibility(View.GONE);
            tab.getRoot().setOnClickListener(v -> {
                // Compared with currentTab at click time, not when the tab was built, so a tab
                // chosen later through setCurrentTab also reports reselect.
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Keeps the old selection if it still exists, otherwise moves to the last tab: 3 with two
        // titles becomes 1, and no titles gives 0.
        currentTab = Math.min(currentTab, Math.max(0, titles.length - 1));
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // No range check and no listener call; a position past the last tab leaves every tab
        // unselected.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void updateTabStyles() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            tabs.get(i).getRoot().setBackgroundColor(selected ? COLOR : Color.TRANSPARENT);
            tabs.get(i).tvTabTitle.setTextColor(selected ? Color.WHITE : COLOR);
        }
    }
}
