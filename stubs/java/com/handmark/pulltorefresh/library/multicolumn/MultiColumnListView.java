// Stand-in for the multi-column list (com.handmark.pulltorefresh multicolumn), which no registry here serves: the adapter's items in two columns, each new item going to the shorter column, scrolling vertically.
package com.handmark.pulltorefresh.library.multicolumn;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class MultiColumnListView extends InternalAdapterView<ListAdapter> {
    private static final int COLUMNS = 2;
    private final LinearLayout[] mColumns = new LinearLayout[COLUMNS];
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillColumns();
        }

        @Override
        public void onInvalidated() {
            fillColumns();
        }
    };

    public MultiColumnListView(Context context) {
        this(context, null);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COLUMNS; i++) {
            mColumns[i] = new LinearLayout(context);
            mColumns[i].setOrientation(LinearLayout.VERTICAL);
            row.addView(mColumns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        super.addView(row, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the adapter's items from the top. */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        fillColumns();
        scrollTo(0, 0);
    }

    /** This stand-in takes no header views. */
    public int getHeaderViewsCount() {
        return 0;
    }

    /** No dividers are drawn between items. */
    public void setHeaderDividersEnabled(boolean enabled) {
    }

    private void fillColumns() {
        int[] heights = new int[COLUMNS];
        for (LinearLayout column : mColumns) column.removeAllViews();
        if (mAdapter == null) return;
        int columnWidth = getWidth() / COLUMNS;
        int widthSpec = columnWidth > 0 ? MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int position = 0; position < mAdapter.getCount(); position++) {
            int shortest = 0;
            for (int i = 1; i < COLUMNS; i++) if (heights[i] < heights[shortest]) shortest = i;
            // Each item is built once with a null convertView and kept as a child, so no view is
            // ever recycled and every item of the adapter is created at once, unlike a ListView,
            // which builds only the visible rows and reuses them.
            View item = mAdapter.getView(position, null, mColumns[shortest]);
            int itemPosition = position;
            item.setOnClickListener(v -> performItemClick(v, itemPosition, mAdapter.getItemId(itemPosition)));
            mColumns[shortest].addView(item);
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heights[shortest] += item.getMeasuredHeight();
        }
    }
}
