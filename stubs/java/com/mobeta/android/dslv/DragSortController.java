// Stand-in for DragSortListView's controller (com.mobeta.android.dslv), which no registry here serves: turns touches on a row's drag handle into drags (on down, on drag or on long press) and taps on its remove view into removals.
package com.mobeta.android.dslv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

public class DragSortController implements View.OnTouchListener {
    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;
    public static final int CLICK_REMOVE = 0;
    public static final int FLING_REMOVE = 1;

    private final DragSortListView mListView;
    private final GestureDetector mDetector;
    private final int mTouchSlop;
    private int mDragHandleId;
    private int mClickRemoveId;
    private boolean mRemoveEnabled;
    private boolean mSortEnabled = true;
    private int mDragInitMode = ON_DOWN;
    private int mRemoveMode = FLING_REMOVE;
    private int mHitPos = AdapterView.INVALID_POSITION;
    private int mRemoveHitPos = AdapterView.INVALID_POSITION;
    private float mDownY;

    public DragSortController(DragSortListView dslv) {
        mListView = dslv;
        mTouchSlop = ViewConfiguration.get(dslv.getContext()).getScaledTouchSlop();
        mDetector = new GestureDetector(dslv.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (mDragInitMode == ON_LONG_PRESS && startDrag(e)) {
                    mListView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int position = e1 == null ? AdapterView.INVALID_POSITION : mListView.pointToPosition((int) e1.getX(), (int) e1.getY());
                boolean remove = mRemoveEnabled && mRemoveMode == FLING_REMOVE && !mListView.isDragging()
                        && position != AdapterView.INVALID_POSITION && Math.abs(velocityX) > Math.abs(velocityY) * 2;
                // The row is reported removed at once, with none of the library's slide-out
                // animation of the row.
                if (remove) mListView.removeItem(position - mListView.getHeaderViewsCount());
                return remove;
            }
        });
    }

    public void setDragHandleId(int id) {
        mDragHandleId = id;
    }

    public void setClickRemoveId(int id) {
        mClickRemoveId = id;
    }

    public void setRemoveEnabled(boolean enabled) {
        mRemoveEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        mSortEnabled = enabled;
    }

    /** ON_DOWN, ON_DRAG or ON_LONG_PRESS on the drag handle. */
    public void setDragInitMode(int mode) {
        mDragInitMode = mode;
    }

    /** CLICK_REMOVE (tap the remove view) or FLING_REMOVE (fling the row sideways). */
    public void setRemoveMode(int mode) {
        mRemoveMode = mode;
    }

    /** A snapshot of the row, drawn under the finger while it is dragged. */
    public Bitmap onCreateFloatView(View row) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        return bitmap;
    }

    private boolean startDrag(MotionEvent e) {
        return mHitPos != AdapterView.INVALID_POSITION && mListView.startDrag(mHitPos, e.getY());
    }

    /** The list position whose view with this id is under the touch, or INVALID_POSITION. */
    private int viewIdHitPosition(MotionEvent e, int id) {
        int position = mListView.pointToPosition((int) e.getX(), (int) e.getY());
        View row = mListView.getChildAt(position - mListView.getFirstVisiblePosition());
        View target = row == null || id == 0 ? null : row.findViewById(id);
        if (target == null || target.getVisibility() != View.VISIBLE) return AdapterView.INVALID_POSITION;
        int[] listXY = new int[2];
        int[] targetXY = new int[2];
        mListView.getLocationOnScreen(listXY);
        target.getLocationOnScreen(targetXY);
        float x = e.getX() + listXY[0] - targetXY[0];
        float y = e.getY() + listXY[1] - targetXY[1];
        boolean inside = x >= 0 && y >= 0 && x < target.getWidth() && y < target.getHeight();
        return inside ? position : AdapterView.INVALID_POSITION;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!mListView.isDragEnabled()) return false;
        mDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mHitPos = mSortEnabled ? viewIdHitPosition(ev, mDragHandleId) : AdapterView.INVALID_POSITION;
                mRemoveHitPos = mRemoveEnabled && mRemoveMode == CLICK_REMOVE
                        ? viewIdHitPosition(ev, mClickRemoveId) : AdapterView.INVALID_POSITION;
                if (mDragInitMode == ON_DOWN) startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mListView.isDragging() && mDragInitMode == ON_DRAG && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    startDrag(ev);
                }
                if (mListView.isDragging()) mListView.dragTo(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (mListView.isDragging()) {
                    mListView.stopDrag(ev.getY());
                    return true;
                }
                if (mRemoveHitPos != AdapterView.INVALID_POSITION && mRemoveHitPos == viewIdHitPosition(ev, mClickRemoveId)) {
                    mListView.removeItem(mRemoveHitPos - mListView.getHeaderViewsCount());
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mListView.stopDrag(ev.getY());
                break;
            default:
                break;
        }
        return mListView.isDragging();
    }
}
