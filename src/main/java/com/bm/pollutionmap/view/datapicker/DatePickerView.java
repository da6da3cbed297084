/*
 * Three side-by-side cyclic wheels pick a year from 1970 to 2036, a month and a day, starting at
 * today's date. Each wheel position maps to a stored field: year index plus 1970, month index as a
 * 0-based month, day index plus one. When a wheel stops scrolling, the matching field is updated.
 * After a year or month change, the day wheel is rebuilt for that month's length and the day is
 * clamped to fit. The listener then receives the current year, month and day.
 */
package com.bm.pollutionmap.view.datapicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.view.wheel.NumericWheelAdapter;
import com.bm.pollutionmap.view.wheel.OnWheelChangedListener;
import com.bm.pollutionmap.view.wheel.OnWheelScrollListener;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.bm.pollutionmap.view.wheel.WheelViewAdapter;
import com.galbenia.activity.R;

import java.util.Calendar;

public class DatePickerView extends LinearLayout implements OnWheelChangedListener, OnWheelScrollListener {


    /**
     * View ids let onScrollingFinished tell which wheel stopped.
     */
    protected static final int ID_YEAR = 1001;
    protected static final int ID_MONTH = 1002;
    protected static final int ID_DAY = 1003;

    /**
     * The year wheel index is year minus MIN_YEAR, so 2024 sits at index 54.
     */
    protected static final int MIN_YEAR = 1970;
    protected static final int MAX_YEAR = 2036;

    protected WheelView mYearView;
    protected WheelView mMonthView;
    protected WheelView mDayView;

    protected int year;
    protected int month;
    protected int day;

    protected OnDateChangedListener mDateChangelistener;

    public DatePickerView(Context context) {
        super(context);
        initViewGroups();
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewGroups();
    }

    public void setOnDateChengedListener(OnDateChangedListener mDateChangelistener) {
        this.mDateChangelistener = mDateChangelistener;
    }

    private void initViewGroups() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DateAdapter yearAdapter = new DateAdapter(getContext(), MIN_YEAR, MAX_YEAR, getResources().getString(R.string.picker_year));
        DateAdapter monthAdapter = new DateAdapter(getContext(), 1, 12, getResources().getString(R.string.picker_month));
        // The day wheel starts sized to the current month; updateDateView resizes it later.
        DateAdapter dateAdapter = new DateAdapter(getContext(), 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), getResources().getString(R.string.picker_day));

        mYearView = getWheelView(ID_YEAR, yearAdapter, year - MIN_YEAR);
        mMonthView = getWheelView(ID_MONTH, monthAdapter, month);
        mDayView = getWheelView(ID_DAY, dateAdapter, day - 1);

        // Zero width with weight 1 shares the row equally among the three wheels; the same params
        // object is reused for each.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);

        params.weight = 1.0f;
        addView(mYearView, params);
        addView(mMonthView, params);
        addView(mDayView, params);

    }

    private WheelView getWheelView(int whichView, WheelViewAdapter adapter, int currentItem) {
        WheelView wheelView = new WheelView(getContext());
        wheelView.setId(whichView);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(currentItem);
        wheelView.setCyclic(true);
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
        wheelView.setInterpolator(new DecelerateInterpolator());
        return wheelView;
    }


    /**
     * Expects year 1970–2036, month 0–11 and day 1–31. The day wheel's length is recomputed
     * here for the given month.
     */
    public void init(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        mYearView.setCurrentItem(year - MIN_YEAR);
        mMonthView.setCurrentItem(month);
        updateDateView();
    }

    private void updateDateView() {
        // adjustMaxDay clamps the day to the month's length and returns that length, which sizes
        // the day wheel. For example, 31 Jan moved to February becomes 28 (or 29) February.
        int thisMaxDay = adjustMaxDay();
        DateAdapter dateAdapter = new DateAdapter(getContext(), 1,
                thisMaxDay, getResources().getString(R.string.picker_day));
        mDayView.setViewAdapter(dateAdapter);
        mDayView.setCurrentItem(day - 1);
    }

    private int adjustMaxDay() {
        int maxDay;
        final Calendar c = Calendar.getInstance();
        // Day 1 is set so a long day cannot roll the calendar into the next month before the
        // length is read; year 2023, month 1 yields 28.
        c.set(year, month, 1);
        maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // This changes the day field as a side effect, so day should be read only after this runs.
        if (day > maxDay) {
            day = maxDay;
        }
        return maxDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return day;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // All three wheels are read, but only the one that stopped is copied into its field; the
        // others keep their stored values.
        int n_year = mYearView.getCurrentItem() + MIN_YEAR;
        int n_month = mMonthView.getCurrentItem();

        int n_day = mDayView.getCurrentItem() + 1;


        switch (wheel.getId()) {
            case ID_YEAR:
                year = n_year;
                // A new year can change February's length, so the day wheel is rebuilt and the day
                // clamped.
                updateDateView();
                break;
            case ID_MONTH:
                month = n_month;
                updateDateView();
                break;
            case ID_DAY:
                // The day wheel already matches the month's length, so no rebuild is needed.
                day = n_day;
                break;
        }

        // Fires after every wheel stop, even when the value is unchanged, with the month 0-based.
        if (mDateChangelistener != null) {
            mDateChangelistener.onChanged(year, month, day);
        }
    }

    /**
     * Intermediate changes during a scroll are ignored; state updates only when scrolling
     * finishes.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Number adapter that passes the unit string through as its format and restyles each item as
     * centred, single-line, 20dp sans-serif text.
     */
    class DateAdapter extends NumericWheelAdapter {
        public DateAdapter(Context context, int minValue, int maxValue, String format) {
            super(context, minValue, maxValue, format);
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            view.setLines(1);
            view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    /**
     * This only hides the year wheel; the year field keeps its value and is still reported to
     * listeners.
     */
    public void ignorYear() {
        mYearView.setVisibility(GONE);
    }

    public void showYear() {
        mYearView.setVisibility(VISIBLE);
    }

    public void release() {

    }

    public interface OnDateChangedListener {
        void onChanged(int year, int month, int date);

    }
}
