/*
 * Draws a scrolling picker from two pieces of state: currentItem and a pixel offset. Touch moves
 * add to offset, and scrollBy turns each whole item height of offset into a step of currentItem.
 * On release, a Scroller animates the leftover offset back to zero. onDraw asks the adapter for
 * the views around currentItem, reusing those kept in itemViews, and places each one item height
 * apart, shifted by offset. Item changes reach listeners through setCurrentItem, and scroll start
 * and finish through startScrolling and computeScroll; the scrolling and settling flags keep the
 * start and finish calls paired.
 */
package com.bm.pollutionmap.view.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel showing VISIBLE_ITEMS items of its adapter, the current one in the middle between two lines
 * (with the unit, if any, beside it). Dragging turns it; on release it comes to rest on the nearest item. A
 * cyclic wheel wraps from its last item to its first.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * There is one slot per drawn row: the visible items plus one extra above and one below, so
     * rows sliding in during a drag are already drawn.
     */
    private final View[] itemViews = new View[VISIBLE_ITEMS + 2];
    private final int itemHeight;
    private Scroller scroller;
    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String unit;
    /**
     * This is the pixel shift of the rows, positive when dragged downward. scrollBy moves every
     * whole item into currentItem, so its size stays under one item height.
     */
    private float offset;
    private float lastY;
    private boolean scrolling;
    /**
     * This is true only while the release animation runs; computeScroll ignores the scroller
     * otherwise.
     */
    private boolean settling;
    private int currentItemColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        scroller = new Scroller(context);
        linePaint.setColor(0x33000000);
        linePaint.setStrokeWidth(density);
        unitPaint.setColor(Color.DKGRAY);
        unitPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // The kept index is clamped into the new adapter's range; with a null or empty adapter the
        // count is 0, and max(0, min(i, -1)) gives 0.
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        offset = 0;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) return;
        // A cyclic wheel wraps with a double modulo so negative indexes work: with 10 items, -1
        // becomes 9 and 12 becomes 2. Other wheels clamp to 0..count-1.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners fire only on a real change, and they receive the adjusted index, not the
            // one passed in.
            for (OnWheelChangedListener listener : changingListeners) listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** The text colour of the item in the middle; 0 keeps the adapter's colour. */
    public void setCurrentItemColor(int color) {
        currentItemColor = color;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        // Any running animation is stopped before its scroller is replaced by the one with the new
        // interpolator.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five item rows plus padding, which resolveSize may shrink to the
        // parent's limit; the width takes what the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float center = getHeight() / 2f;
        if (count > 0) {
            // With five visible items, half is 3, so rows -3..3 are drawn: one beyond each visible
            // edge.
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                // A non-cyclic wheel leaves the rows past either end empty instead of wrapping.
                if (cyclic) index = ((index % count) + count) % count;
                else if (index < 0 || index >= count) continue;
                int slot = i + half;
                // The adapter may reuse or replace the slot's previous view; storing the result
                // lets the next frame reuse it.
                View item = adapter.getItem(index, itemViews[slot], null);
                itemViews[slot] = item;
                // The adapter restyles the view on every getItem call, so a row that leaves the
                // middle returns to the adapter's colour.
                if (i == 0 && currentItemColor != 0 && item instanceof TextView) {
                    ((TextView) item).setTextColor(currentItemColor);
                }
                // These views are drawn directly rather than added as children, so each is
                // measured and laid out at full width and one item height every frame.
                item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, getWidth(), itemHeight);
                // Row i sits i item heights from the centred row, plus the drag offset.
                float top = center - itemHeight / 2f + i * itemHeight + offset;
                // Alpha falls linearly with distance from the centre: one item away gives 1 -
                // 1/3.5 ≈ 0.71, and the floor of 0.2 is reached at 2.8 item heights.
                item.setAlpha(Math.max(0.2f, 1f - Math.abs(top + itemHeight / 2f - center) / (itemHeight * (half + 0.5f))));
                canvas.save();
                canvas.translate(0, top);
                item.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (unit != null) {
            // The unit sits at three quarters of the width. Its baseline is moved by half of
            // ascent plus descent, which centres the text on the middle row.
            canvas.drawText(unit, getWidth() * 0.75f, center - (unitPaint.ascent() + unitPaint.descent()) / 2, unitPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed and go to the parent.
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops the settle animation and clears settling, so computeScroll
                // won't report a finish. scrolling stays set, so the drag continues the same start
                // and finish pair.
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                // Keeps ancestors such as scroll views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // This runs on every move, but the scrolling flag lets it notify listeners only
                // once.
                startScrolling();
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startScrolling();
                // The leftover offset rounds to the nearest item: with 40px items, an offset of 25
                // rounds to 1 and moves one item back, while 15 stays put.
                int target = currentItem - Math.round(offset / itemHeight);
                if (!cyclic) target = Math.max(0, Math.min(target, count() - 1));
                int moved = currentItem - target;
                setCurrentItem(target);
                // Subtracting the items moved keeps the rows where they were drawn, so in the 25px
                // example the offset becomes -15, and the animation slides it to 0.
                offset -= moved * itemHeight;
                // Scroller works in ints, so the offset is truncated and then animated to 0 over
                // 300ms.
                scroller.startScroll(0, (int) offset, 0, -(int) offset, 300);
                settling = true;
                // This requests a frame; the draw calls computeScroll, which drives the animation.
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
        }
    }

    /** Moves the items by dy pixels, stepping the current item each time a whole item has passed. */
    private void scrollBy(float dy) {
        offset += dy;
        // Truncation steps only by whole item heights: with 40px items, an offset of 85 gives 2
        // steps and leaves 5.
        int steps = (int) (offset / itemHeight);
        if (steps != 0) {
            int target = currentItem - steps;
            if (!cyclic) target = Math.max(0, Math.min(target, count() - 1));
            int moved = currentItem - target;
            setCurrentItem(target);
            offset -= moved * itemHeight;
            // At a non-cyclic end, the extra drag is capped to half an item, so the wheel
            // overshoots the first or last item only slightly.
            if (!cyclic && (target == 0 || target == count() - 1)) {
                offset = Math.max(-itemHeight / 2f, Math.min(offset, itemHeight / 2f));
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!settling) return;
        if (scroller.computeScrollOffset()) {
            // offset follows the animation, and each frame asks for the next until the scroller
            // ends.
            offset = scroller.getCurrY();
            invalidate();
            postInvalidateOnAnimation();
        } else {
            // The offset snaps to exactly zero and both flags clear before listeners hear the
            // finish, so a listener sees the wheel at rest.
            offset = 0;
            settling = false;
            scrolling = false;
            invalidate();
            for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
        }
    }
}
