// Stand-in for DragSortListView (com.mobeta.android.dslv), which no registry here serves: a ListView whose rows can be dragged to a new place (a floating copy follows the finger) and removed, reporting both to its listeners.
package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {
    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private final Paint mFloatPaint = new Paint();
    private DragSortController mFloatViewManager;
    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    private boolean mDragEnabled = true;
    private boolean mFirstItemEnable = true;
    private int mDragFrom = INVALID_POSITION;
    private Bitmap mFloatBitmap;
    private float mFloatTop;
    private float mTouchOffset;
    private View mDraggedRow;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFloatPaint.setAlpha(200);
    }

    /** Makes the floating copy of a dragged row. */
    public void setFloatViewManager(DragSortController manager) {
        mFloatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** When false, the first row can't be dragged and nothing can be dropped above it. */
    public void setFirstItemEnable(boolean enable) {
        mFirstItemEnable = enable;
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    public void removeItem(int which) {
        if (mRemoveListener != null) mRemoveListener.remove(which);
    }

    public boolean isDragging() {
        return mFloatBitmap != null;
    }

    /** Lifts the row at position (a list position) so it follows the finger. */
    public boolean startDrag(int position, float touchY) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (!mDragEnabled || mDropListener == null || mFloatViewManager == null || row == null
                || (position == 0 && !mFirstItemEnable)) {
            return false;
        }
        mFloatBitmap = mFloatViewManager.onCreateFloatView(row);
        mDragFrom = position;
        mTouchOffset = touchY - row.getTop();
        mFloatTop = row.getTop();
        mDraggedRow = row;
        row.setAlpha(0f);
        invalidate();
        return true;
    }

    public void dragTo(float touchY) {
        // Only the floating bitmap moves: unlike the library, the other rows never shift to open a
        // gap at the drop place.
        mFloatTop = touchY - mTouchOffset;
        int edge = getHeight() / 6;
        if (touchY < edge) smoothScrollBy(-edge / 4, 0);
        else if (touchY > getHeight() - edge) smoothScrollBy(edge / 4, 0);
        invalidate();
    }

    /** Drops the lifted row where the finger is and reports the move. */
    public void stopDrag(float touchY) {
        if (mFloatBitmap == null) return;
        int to = pointToPosition(getWidth() / 2, (int) touchY);
        if (to == INVALID_POSITION) to = touchY < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
        if (!mFirstItemEnable) to = Math.max(1, to);
        int from = mDragFrom;
        mDraggedRow.setAlpha(1f);
        mDraggedRow = null;
        mFloatBitmap = null;
        mDragFrom = INVALID_POSITION;
        invalidate();
        if (from != to) mDropListener.drop(from - getHeaderViewsCount(), to - getHeaderViewsCount());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mFloatBitmap != null) canvas.drawBitmap(mFloatBitmap, 0, mFloatTop, mFloatPaint);
    }
}
