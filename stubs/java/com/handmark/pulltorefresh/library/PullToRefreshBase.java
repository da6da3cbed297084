// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh), which no registry here serves: wraps a refreshable view; pulling it down at its top (or up at its end) past a threshold shows a progress bar and calls the refresh listener until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * No MANUAL_REFRESH_ONLY, which the library's Mode also has.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private final T mRefreshableView;
    /**
     * A bare ProgressBar stands for the library's LoadingLayout header, which also shows a label
     * and an image.
     */
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mTouchSlop;
    private final float mReleaseDistance;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private IPullScrollListener mPullScrollListener;
    private boolean mRefreshing;
    private boolean mScrollingWhileRefreshing;
    private boolean mShowViewWhileRefreshing = true;
    private boolean mOverScrollEnabled = true;
    private float mDownY;
    private Mode mPullFrom;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold is fixed at 64 dp, whereas the library releases once the pull passes the
        // header's size.
        mReleaseDistance = 64 * context.getResources().getDisplayMetrics().density;
        mHeader = indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mFooter = indicator(context);
    }

    private ProgressBar indicator(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        super.addView(bar, -1, lp);
        return bar;
    }

    /** Creates the wrapped view; called from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its start, so a pull down can begin. */
    protected boolean isReadyForPullStart() {
        // In the library both ready checks are abstract; here they default to the wrapped view's
        // vertical scroll state.
        return !mRefreshableView.canScrollVertically(-1);
    }

    /** Whether the wrapped view shows its end, so a pull up can begin. */
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Children from the layout go into the wrapped view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Takes only OnRefreshListener2, whereas the library also has an overload for its
     * single-method OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setPullScrollListener(IPullScrollListener listener) {
        mPullScrollListener = listener;
    }

    /** When off, the wrapped view takes no touches while a refresh runs. */
    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        mScrollingWhileRefreshing = enabled;
    }

    /** Whether the progress bar shows while a refresh runs. */
    public void setShowViewWhileRefreshing(boolean show) {
        mShowViewWhileRefreshing = show;
    }

    /** For subclasses whose wrapped view reports overscrolls. */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mOverScrollEnabled = enabled;
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return mOverScrollEnabled;
    }

    /**
     * Hides the bars even when no refresh runs, whereas the library resets only while refreshing,
     * scrolling the header away.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private void startRefresh(Mode from) {
        mRefreshing = true;
        if (mShowViewWhileRefreshing) (from == Mode.PULL_FROM_START ? mHeader : mFooter).setVisibility(VISIBLE);
        if (mOnRefreshListener == null) return;
        if (from == Mode.PULL_FROM_START) mOnRefreshListener.onPullDownToRefresh(this);
        else mOnRefreshListener.onPullUpToRefresh(this);
    }

    private boolean checkPullStart(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // There is no sideways check here, unlike the library, which by default starts a pull only
        // when the vertical move exceeds the horizontal one.
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) mPullFrom = Mode.PULL_FROM_START;
        else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) mPullFrom = Mode.PULL_FROM_END;
        return mPullFrom != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing && !mScrollingWhileRefreshing) return true;
        if (mRefreshing || mMode == Mode.DISABLED) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullFrom = null;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkPullStart(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) return !mScrollingWhileRefreshing;
        if (mMode == Mode.DISABLED) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullFrom = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullFrom == null && !checkPullStart(ev)) return true;
                float pull = (ev.getY() - mDownY) / FRICTION;
                pull = mPullFrom == Mode.PULL_FROM_START ? Math.max(0f, pull) : Math.min(0f, pull);
                // Moves only the wrapped view, whereas the library scrolls the whole layout so the
                // header slides into sight and stays there while refreshing.
                mRefreshableView.setTranslationY(pull);
                if (mPullScrollListener != null) mPullScrollListener.onPullScroll(mPullFrom, (int) -pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Mode from = mPullFrom;
                boolean release = from != null && Math.abs(mRefreshableView.getTranslationY()) >= mReleaseDistance;
                mPullFrom = null;
                mRefreshableView.animate().translationY(0f).start();
                if (mPullScrollListener != null && from != null) mPullScrollListener.onPullScroll(from, 0);
                if (release) startRefresh(from);
                return true;
            default:
                return true;
        }
    }
}
