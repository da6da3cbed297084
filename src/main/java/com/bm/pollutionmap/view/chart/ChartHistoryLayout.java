/*
 * Draws a history of air readings as a bar chart inside a horizontal scroll view, with a separate
 * axis view and a pop that follows the scroll. onFinishInflate searches the inflated children
 * depth-first for the four views and hooks the scroll listener, so any of them may be missing and
 * every use checks for null. setHistoryData turns readings into bars and axis values and hands
 * both to showBars, which gives the axis and data views the same top value and then schedules
 * updatePop. Every scroll change calls updatePop again, which picks the bar under the middle of
 * the visible area and moves the pop over it.
 */
package com.bm.pollutionmap.view.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.AirHistoryPopView;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A history chart panel: a {@link ChartHistoryDataView} in a {@link MyHorizontalScrollView}, its
 * {@link ChartHistoryDividerView} axis and an {@link AirHistoryPopView} that shows the bar in the middle of the
 * visible part as the chart scrolls. The children are found by their type when the layout is inflated.
 */
public class ChartHistoryLayout extends RelativeLayout {

    protected ChartHistoryDataView dataView;
    protected ChartHistoryDividerView dividerView;
    protected AirHistoryPopView popView;
    protected MyHorizontalScrollView scrollView;
    /**
     * Kept non-null, since setAirIndex maps null to empty, because setHistoryData calls matches on
     * it.
     */
    private String airIndex = "";

    public ChartHistoryLayout(Context context) {
        super(context);
    }

    public ChartHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup happens here and not in the constructors because the children are only
        // attached once inflation is done.
        dataView = find(this, ChartHistoryDataView.class);
        dividerView = find(this, ChartHistoryDividerView.class);
        popView = find(this, AirHistoryPopView.class);
        scrollView = find(this, MyHorizontalScrollView.class);
        if (scrollView != null) {
            // The scroll offsets are ignored because updatePop reads getScrollX itself.
            scrollView.setOnScrollChangedListener((l, t, oldl, oldt) -> updatePop());
        }
    }

    /**
     * Depth-first search that returns the first child, in child order, that is an instance of type
     * (subclasses count). A direct child is tested before its own descendants, and null comes back
     * when nothing matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setAirIndex(String airIndex) {
        this.airIndex = airIndex == null ? "" : airIndex;
    }

    public void setEmptyData(boolean empty) {
        // Only true does anything: it clears the chart to no bars and an empty axis, which also
        // hides the pop. False leaves the current bars as they are.
        if (empty) showBars(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Bars of the readings, red where over the standard; type 1 labels them by hour, otherwise by day. An air
     * index name given to setAirIndex adds its unit to the pop text.
     */
    public void setHistoryData(List<AirBean> list, int type, IndexBean indexBean, String limit) {
        List<ChartHistoryDataView.Bar> bars = new ArrayList<>();
        // The limit seeds the maximum, so the axis reaches it even when every reading is below it.
        // An empty or non-numeric limit counts as 0.
        double max = parse(limit);
        int over = ContextCompat.getColor(getContext(), R.color.color_red_overproof);
        int normal = 0xFFB3CAF4;
        // An index name starting with a Latin letter gets its unit from UIUtils; any other name,
        // including the empty default, gets none.
        String unit = airIndex.matches("[A-Za-z].*") ? UIUtils.getAirIndexUnit(airIndex) : "";
        String lastLabel = null;
        for (AirBean bean : list) {
            double value = parse(bean.getAQI());
            max = Math.max(max, value);
            String time = bean.getPublishTime() == null ? "" : bean.getPublishTime();
            // Labels are cut from fixed positions of the publish time: substring(11, 13) takes two
            // characters for type 1, substring(5, 10) takes five otherwise. A time shorter than
            // the end index is used whole.
            String label = type == 1 ? part(time, 11, 13) : part(time, 5, 10);
            // A label equal to the previous bar's label becomes null, so a run of readings with
            // the same label shows it only on its first bar. The pop text is the full time, two
            // spaces, the raw AQI string and the unit.
            bars.add(new ChartHistoryDataView.Bar(value, "1".equals(bean.getOverproof()) ? over : normal,
                    label.equals(lastLabel) ? null : label, time + "  " + bean.getAQI() + unit));
            lastLabel = label;
        }
        // The axis values come from the larger of the highest reading and the limit, with 4 passed
        // as the divider count.
        showBars(bars, UIUtils.getDividerValues(max, 4));
    }

    protected static String part(String s, int start, int end) {
        // Returns the whole string when it is too short, so an empty or short time never throws.
        return s.length() >= end ? s.substring(start, end) : s;
    }

    protected static double parse(String value) {
        try {
            // Null, empty and unparsable values all read as 0, so a bad reading becomes a bar of
            // value 0 instead of failing.
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected void showBars(List<ChartHistoryDataView.Bar> bars, List<Double> axis) {
        // The last axis value is the chart's top. An empty axis falls back to 1, so both views
        // still get a positive top.
        double top = axis.isEmpty() ? 1 : axis.get(axis.size() - 1);
        if (dividerView != null) dividerView.setDividerValues(axis, top);
        if (dataView != null) dataView.setBars(bars, top);
        if (popView != null) popView.setVisibility(bars.isEmpty() ? INVISIBLE : VISIBLE);
        // Posted so that it runs after the current layout pass, once the new bars are in place.
        post(this::updatePop);
    }

    public void scrollToEnd() {
        if (scrollView != null && dataView != null) {
            // Posted so that the scroll runs after layout, when the data view's width is known.
            scrollView.post(() -> scrollView.smoothScrollTo(dataView.getWidth(), 0));
        }
    }

    /** Puts the pop over the bar in the middle of the visible part of the chart and shows that bar's text. */
    protected void updatePop() {
        if (dataView == null || scrollView == null || popView == null) return;
        // Worked example: a 400 px scroll view with 20 px padding on each side has 360 px visible.
        // Scrolled by 600 px, with 10 px data view padding, it asks for the bar at 600 + 180 - 10
        // = 770.
        int visible = scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight();
        int index = dataView.getIndexByPosition(scrollView.getScrollX() + visible / 2f - dataView.getPaddingLeft());
        ChartHistoryDataView.Bar bar = dataView.getBar(index);
        // An index with no bar, for example on an empty chart, leaves the pop untouched.
        if (bar == null) return;
        // The bar centre is relative to the data view. It is shifted by the data view's position
        // inside this layout and then made relative to the pop's left edge.
        int[] data = UIUtils.getChildPositionInParent(dataView, this);
        popView.setPopCenterPosition(data[0] + dataView.getBarCenter(index) - popView.getLeft());
        popView.setText(bar.popText);
        // The bar is stored as the pop's tag, so code holding the pop can get the bar behind its
        // text.
        popView.setTag(bar);
    }
}
