// Stand-in for HListView (it.sephiroth.android.library.widget), which no registry here serves: the adapter's items in a horizontally scrolling row, with the selector drawn behind the touched item.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {
    private final ItemRow mRow;
    private ListAdapter mAdapter;
    private Drawable mSelector;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new ItemRow(context);
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setSelector(Drawable selector) {
        mSelector = selector;
        mRow.invalidate();
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        fillRow();
    }

    private void fillRow() {
        mRow.removeAllViews();
        if (mAdapter == null) return;
        // Every item is built at once, with a null convertView, unlike the library's HListView,
        // which creates only the visible items and recycles the ones scrolled away.
        for (int i = 0; i < mAdapter.getCount(); i++) mRow.addView(mAdapter.getView(i, null, mRow));
    }

    private class ItemRow extends LinearLayout {
        private View mTouched;

        ItemRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mTouched = null;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()) mTouched = child;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouched = null;
            }
            invalidate();
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (mSelector != null && mTouched != null) {
                mSelector.setBounds(mTouched.getLeft(), mTouched.getTop(), mTouched.getRight(), mTouched.getBottom());
                mSelector.setState(new int[]{android.R.attr.state_pressed});
                mSelector.draw(canvas);
            }
            super.dispatchDraw(canvas);
        }
    }
}
