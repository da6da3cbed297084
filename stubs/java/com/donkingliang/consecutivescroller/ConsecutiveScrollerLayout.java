// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which no registry here serves: a vertical layout that stacks its children and scrolls them as one (drag and fling), keeping children marked app:layout_isSticky pinned at the top (below the sticky offset) and leaving nested lists to scroll back first.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveScrollerLayout extends ViewGroup {
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollChangeListener mVerticalScrollListener;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mStickyOffset;
    private int mContentHeight;
    private float mDownX;
    private float mLastY;
    private int[] mDrawingOrder = new int[0];

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
    }

    /** Sticky children stop this many pixels below the top. */
    public void setStickyOffset(int offset) {
        mStickyOffset = offset;
        updateSticky();
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mVerticalScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int content = getPaddingTop() + getPaddingBottom();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int margins = lp.topMargin + lp.bottomMargin;
            // A wrap_content child is measured at its full content height in this stub, so a list
            // given wrap_content shows every item and has nothing left to scroll. The library
            // instead holds scrollable children to the layout's height and scrolls their content
            // as part of one continuous scroll.
            int heightSpec = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, available - margins), MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width), heightSpec);
            content += child.getMeasuredHeight() + margins;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(content, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        mContentHeight = top + getPaddingBottom();
        scrollTo(0, getScrollY());
        updateSticky();
    }

    private int maxScrollY() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
    }

    /** Scrolls smoothly until the top of view (a child or a descendant) reaches the top. */
    public void smoothScrollToChild(View view) {
        int top = 0;
        for (View v = view; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        int target = Math.max(0, Math.min(top, maxScrollY()));
        mScroller.startScroll(0, getScrollY(), 0, target - getScrollY());
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (mVerticalScrollListener != null) mVerticalScrollListener.onScrollChange(this, t, oldt, mScrollState);
    }

    /** Pins sticky children below the top (plus offset); the next sticky child pushes the previous one up. */
    private void updateSticky() {
        List<View> sticky = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        List<Integer> stickyOrder = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isSticky = ((LayoutParams) child.getLayoutParams()).isSticky && child.getVisibility() == VISIBLE;
            if (isSticky) {
                sticky.add(child);
                stickyOrder.add(i);
            } else {
                order.add(i);
            }
        }
        order.addAll(stickyOrder);
        mDrawingOrder = new int[order.size()];
        for (int i = 0; i < mDrawingOrder.length; i++) mDrawingOrder[i] = order.get(i);
        int pinTop = getScrollY() + mStickyOffset;
        for (int i = 0; i < sticky.size(); i++) {
            View view = sticky.get(i);
            float shift = Math.max(0, pinTop - view.getTop());
            if (i + 1 < sticky.size()) shift = Math.min(shift, sticky.get(i + 1).getTop() - view.getBottom());
            view.setTranslationY(Math.max(0, shift));
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return mDrawingOrder.length == childCount ? mDrawingOrder[drawingPosition] : drawingPosition;
    }

    /** Whether a view under (x, y) (in v's coordinates) can still scroll in direction. */
    private static boolean canScrollUnder(View v, float x, float y, int direction) {
        if (v.canScrollVertically(direction)) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) v;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && canScrollUnder(child, cx, cy, direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastY = ev.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) return false;
                int direction = dy < 0 ? 1 : -1;
                // In this stub, an upward drag over a child that can still scroll up is left to
                // that child, and any other drag goes to this layout when it can scroll. The
                // library instead passes the scroll between the layout and such children within a
                // single drag or fling.
                if ((direction < 0 && childCanScrollUp(ev)) || !canScrollVertically(direction)) return false;
                mLastY = ev.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return false;
        }
    }

    private boolean childCanScrollUp(MotionEvent ev) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float cx = ev.getX() - child.getLeft();
            float cy = ev.getY() + getScrollY() - child.getTop() - child.getTranslationY();
            if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                return canScrollUnder(child, cx, cy, -1);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mScroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(0, (int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mScrollState == SCROLL_STATE_DRAGGING && velocity != 0) {
                    mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScrollY());
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState == state) return;
        mScrollState = state;
        if (mVerticalScrollListener != null) mVerticalScrollListener.onScrollChange(this, getScrollY(), getScrollY(), state);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Only layout_isSticky is read in this stub; the library's params also take other attributes,
     * such as layout_isConsecutive.
     */
    public static class LayoutParams extends MarginLayoutParams {
        /** From app:layout_isSticky in the layout. */
        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            isSticky = attrs != null
                    && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "layout_isSticky", false);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
