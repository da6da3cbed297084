// Stand-in for SwipeMenuListView's menu (merged into com.mobeta.android.dslv), which no registry here serves: the buttons behind one row.
package com.mobeta.android.dslv;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
