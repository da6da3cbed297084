package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbenia.activity.R;

/**
 * Week strip above a day list: one page per week with the selected day marked. Tapped days go
 * to the listener; turning to another week moves the selection to the same weekday there.
 */
public class WeekFragment extends CalendarPagerFragment {

    public static WeekFragment instantiate(Context context, long time) {
        Bundle args = new Bundle();
        args.putLong("time", time);
        WeekFragment fragment = (WeekFragment) Fragment.instantiate(context, WeekFragment.class.getName(), args);
        fragment.selectedTime = time;
        return fragment;
    }

    /** Marks the day of timeMillis, turning to its week when another week shows. */
    public void setSelectedTime(long timeMillis) {
        selectedTime = timeMillis;
        showPage(pageOf(timeMillis));
    }

    @Override
    protected int layoutId() {
        return R.layout.calendar_week_fragment;
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.calendar_week_item_view;
    }

    @Override
    protected void bindPage(View page, int position) {
        long start = startOf(position);
        ((TextView) page.findViewById(R.id.calendar_title)).setText(DateUtils.formatDateRange(getContext(), start,
                startOf(position + 1) - 1, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        WeekView weekView = page.findViewById(R.id.week_view);
        weekView.setOnTimeSelectedListener(dayListener);
        Time time = new Time();
        if (selectedTime != 0 && pageOf(selectedTime) == position) {
            time.set(selectedTime);
            weekView.setSelected(time);
        } else {
            time.set(start);
            weekView.setTime(time);
        }
    }

    @Override
    protected void onPageShown(int position) {
        // The first page shown is the selected day's week, whose day list its opener loads.
        boolean turned = selectedTime == 0 || position != pageOf(selectedTime);
        if (selectedTime == 0) {
            selectedTime = startOf(position);
        } else {
            selectedTime += (long) (position - pageOf(selectedTime)) * 7 * DateUtils.DAY_IN_MILLIS;
        }
        View view = pages.get(position);
        if (view != null) {
            bindPage(view, position);
        }
        if (controller != null && turned) {
            controller.gotoTime(CalendarMode.DAY, selectedTime);
        }
    }
}
