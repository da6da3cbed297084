/*
 * Two cyclic wheels pick an hour from 0 to 23 and a minute from 0 to 59, starting at the current
 * time, with a unit label set on each wheel. When a wheel stops scrolling, its displayed two-digit
 * text is parsed back into the hour or minute field. The listener then receives both values.
 */
package com.bm.pollutionmap.view.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.bm.pollutionmap.view.wheel.NumericWheelAdapter;
import com.bm.pollutionmap.view.wheel.OnWheelChangedListener;
import com.bm.pollutionmap.view.wheel.OnWheelScrollListener;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.bm.pollutionmap.view.wheel.WheelViewAdapter;
import com.galbenia.activity.R;

import java.util.Calendar;

public class TimePickerView extends LinearLayout implements OnWheelChangedListener, OnWheelScrollListener {

    /**
     * These ids tell onScrollingFinished which wheel stopped; they only need to be unique within
     * this view.
     */
    private static final int HOUR = 1001;
    private static final int MINUTE = 1002;

    private WheelView mHourView;
    private WheelView mMinView;

    private OnTimeChangedListener mTimeChangelistener;

    private int hour;
    private int minute;

    public TimePickerView(Context context) {
        super(context);
        initViewGroups();
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewGroups();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.mTimeChangelistener = listener;
    }


    private void initViewGroups() {

        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);

        // Both adapters start at 0, so a wheel index equals the hour or minute it shows.
        mHourView = getWheelView(HOUR, new TimePickerAdapter(0, 23), hour, getResources().getString(R.string.hours));
        mMinView = getWheelView(MINUTE, new TimePickerAdapter(0, 59), minute, getResources().getString(R.string.minutes));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.weight = 1.0f;
        addView(mHourView, params);
        addView(mMinView, params);
    }

    private WheelView getWheelView(int whichView, WheelViewAdapter adapter, int currentItem, String unit) {
        WheelView wheelView = new WheelView(getContext());
        wheelView.setId(whichView);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(currentItem);
        wheelView.setCyclic(true);
        wheelView.addChangingListener(this);
        wheelView.addScrollingListener(this);
        wheelView.setInterpolator(new DecelerateInterpolator());
        wheelView.setUnit(unit);
        return wheelView;
    }


    /**
     * This moves the wheels without notifying the listener; values must lie within 0–23 and 0–59
     * to match a wheel index.
     */
    public void init(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        mHourView.setCurrentItem(hour);
        mMinView.setCurrentItem(minute);
    }

    /**
     * Ignored, because values are only read once scrolling stops.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int value = wheel.getCurrentItem();
        switch (wheel.getId()) {
            case HOUR:
                // The padded text is parsed back to a number, so item 7 shows "07" and yields 7.
                hour = Integer.valueOf(((NumericWheelAdapter) wheel.getViewAdapter()).getItemText(value).toString());
                break;
            case MINUTE:
                minute = Integer.valueOf(((NumericWheelAdapter) wheel.getViewAdapter()).getItemText(value).toString());
                break;
        }

        // Called after every wheel stop, even if the value is unchanged.
        if (mTimeChangelistener != null) {
            mTimeChangelistener.onChanged(hour, minute);
        }
    }


    /**
     * Pads single-digit items with a leading zero, so 5 shows as "05" while 12 stays "12".
     */
    class TimePickerAdapter extends NumericWheelAdapter {
        public TimePickerAdapter() {
            super(TimePickerView.this.getContext());
        }

        public TimePickerAdapter(int minValue, int maxValue) {
            super(TimePickerView.this.getContext(), minValue, maxValue);
        }

        @Override
        public String getItemText(int index) {
            String ret = super.getItemText(index).toString();
            if (ret.length() == 1) {
                ret = "0" + ret;
            }
            return ret;
        }
    }

    public interface OnTimeChangedListener {
        void onChanged(int hour, int minute);
    }

    /**
     * Holds the time set by init, the start time, or the result of the last finished scroll.
     */
    public int getHours() {
        return hour;
    }

    public int getMinutes() {
        return minute;
    }

    public void release() {

    }
}
