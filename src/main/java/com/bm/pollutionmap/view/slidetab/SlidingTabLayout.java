/*
 * Wraps a TabStrip, a LinearLayout of tab views, in a HorizontalScrollView and ties it to one
 * ViewPager through pageListener. setViewPager builds one tab per adapter page via the overridable
 * createTabView, hooks the listener and marks the current page. During a swipe, pageListener moves
 * the strip's indicator and scrolls the row to keep the tab centred. On a settled page it
 * recolours the titles. Each callback is then forwarded to the listener from
 * setOnPageChangeListener. TabStrip draws the dividers and indicator itself from its position and
 * offset fields.
 */
package com.bm.pollutionmap.view.slidetab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs for a {@link ViewPager}, one per page title, with a bar under the selected tab that
 * follows the swipe and thin dividers between tabs. setShowTabCount makes that many tabs share the width.
 * Page changes are passed on to setOnPageChangeListener's listener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;
    private ViewPager viewPager;
    /**
     * The caller's listener; it is called after this view has updated itself, never instead.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * Zero or less leaves tabs at their natural width; see onMeasure.
     */
    private int showTabCount;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Indicator first: offset runs from 0 to 1 as page position gives way to position + 1.
            strip.moveTo(position, offset);
            View tab = strip.getChildAt(position);
            if (tab != null) {
                // Scrolls so the swipe point between this tab and the next sits at the centre of
                // the view. Example: tab left 300, width 100, offset 0.5 and view width 400 give
                // 300 + 50 - 150 = 200. HorizontalScrollView clamps out-of-range values, so the
                // row stops at its ends.
                scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
            }
            if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Offset 0 snaps the indicator under the chosen tab even when the page changed without
            // a swipe, such as after a tab click.
            strip.moveTo(position, 0);
            updateTabs(position);
            if (listener != null) listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) listener.onPageScrollStateChanged(state);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when its tabs together are narrower than the view.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used, so at least one must be passed.
        strip.indicatorPaint.setColor(colors[0]);
        strip.invalidate();
    }

    public void setDividerColors(int... colors) {
        strip.dividerPaint.setColor(colors[0]);
        strip.invalidate();
    }

    public void setSelectedIndicatorThickness(int thickness) {
        // In pixels; the default, set in TabStrip, is 2 dp.
        strip.thickness = thickness;
        strip.invalidate();
    }

    public void setShowTabCount(int count) {
        showTabCount = count;
        // Widths are applied in onMeasure, so a new layout pass is all that is needed.
        requestLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its swipes no longer move this strip.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        // Tabs are rebuilt from the adapter on each call; adapter changes after this call show
        // only when setViewPager runs again.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                CharSequence title = adapter.getPageTitle(i);
                // A null page title becomes an empty label.
                View tab = createTabView(i, title == null ? "" : title);
                // A click only asks the pager to change page; the indicator and colours follow
                // through pageListener's onPageSelected.
                tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
                // WRAP_CONTENT is replaced by a fixed width in onMeasure when showTabCount is
                // positive.
                strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the current page directly, because onPageSelected does not fire for the page
        // already showing.
        strip.moveTo(viewPager.getCurrentItem(), 0);
        updateTabs(viewPager.getCurrentItem());
    }

    /** The tab of a page: its title centred. */
    protected View createTabView(int position, CharSequence title) {
        return titleView(position, title);
    }

    protected TextView titleView(int position, CharSequence title) {
        TextView text = new TextView(getContext());
        // The id equals the position so updateTabs can find the title with findViewById(i), even
        // when a subclass wraps it in another layout.
        text.setId(position);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp of side padding, e.g. 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, 0, pad, 0);
        return text;
    }

    /** The tab view of a page, or null. */
    public View getTabView(int position) {
        return strip.getChildAt(position);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // findViewById also matches the view itself, so this finds a bare TextView tab as well
            // as a title nested inside a subclass's tab.
            View title = strip.getChildAt(i).findViewById(i);
            // The selected title takes the indicator colour and the others turn grey; a tab with
            // no TextView of id i is left alone.
            if (title instanceof TextView) {
                ((TextView) title).setTextColor(i == selected ? strip.indicatorPaint.getColor() : Color.GRAY);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = strip.getChildCount();
        if (showTabCount > 0 && count > 0) {
            // The width is shared among at most the tabs that exist. For example, 1080 px with
            // showTabCount 4 gives 270 px each for six tabs and 360 px each for three. It is set
            // before super.onMeasure so that this same pass uses it.
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / Math.min(showTabCount, count);
            for (int i = 0; i < count; i++) {
                strip.getChildAt(i).getLayoutParams().width = tabWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static class TabStrip extends LinearLayout {
        final Paint indicatorPaint = new Paint();
        final Paint dividerPaint = new Paint();
        int thickness;
        /**
         * position is the left tab of the current swipe, and offset is how far, from 0 to 1, the
         * indicator has moved toward the next tab.
         */
        int position;
        float offset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout without a background skips onDraw unless this flag is cleared.
            setWillNotDraw(false);
            thickness = (int) (2 * getResources().getDisplayMetrics().density);
            indicatorPaint.setColor(0xFF3E8EF7);
            dividerPaint.setColor(0x1F000000);
        }

        void moveTo(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Starting at 1 puts a divider on the left edge of every tab but the first, so none is
            // drawn at the outer edges; each one spans the middle half of the height.
            for (int i = 1; i < getChildCount(); i++) {
                int x = getChildAt(i).getLeft();
                canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, dividerPaint);
            }
            View tab = getChildAt(position);
            // Without a tab at position, e.g. before setViewPager or with an empty adapter, no
            // indicator is drawn.
            if (tab == null) return;
            float left = tab.getLeft(), right = tab.getRight();
            View next = getChildAt(position + 1);
            // Moves each edge toward the next tab's edge: tab 0 at 0–200, tab 1 at 200–300 and
            // offset 0.5 give 100–250.
            if (next != null && offset > 0) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // The bar lies on the bottom edge, thickness pixels tall.
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), indicatorPaint);
        }
    }
}
