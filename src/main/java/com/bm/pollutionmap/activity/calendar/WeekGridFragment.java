package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbenia.activity.R;

import java.util.ArrayList;

/**
 * Week calendar as a grid of the seven days with their share pictures, one page per week.
 */
public class WeekGridFragment extends CalendarPagerFragment {

    public static WeekGridFragment instantiate(Context context, long time) {
        Bundle args = new Bundle();
        args.putLong("time", time);
        return (WeekGridFragment) Fragment.instantiate(context, WeekGridFragment.class.getName(), args);
    }

    @Override
    protected int layoutId() {
        return R.layout.calendar_week_grid_fragment;
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.calendar_week_grid_item_view;
    }

    @Override
    protected void bindPage(View page, int position) {
        long start = startOf(position);
        ((TextView) page.findViewById(R.id.calendar_title)).setText(DateUtils.formatDateRange(getContext(), start,
                startOf(position + 1) - 1, DateUtils.FORMAT_SHOW_DATE));
        View left = page.findViewById(R.id.img_left);
        View right = page.findViewById(R.id.img_right);
        right.setVisibility(position < pageOf(System.currentTimeMillis()) ? View.VISIBLE : View.INVISIBLE);
        left.setOnClickListener(v -> turnPage(-1));
        right.setOnClickListener(v -> turnPage(1));
        WeekGridView gridView = page.findViewById(R.id.week_view);
        gridView.setOnTimeSelectedListener(dayListener);
        gridView.setSelectedTime(timeOf(position));
        ArrayList<com.bm.pollutionmap.bean.ShareCalendar.ShareDay> days = daysByPage.get(position);
        gridView.refreshEvents(days == null ? new ArrayList<>() : days);
    }

    @Override
    protected void onPageShown(int position) {
        if (selectedTime != 0 && pageOf(selectedTime) != position) {
            selectedTime = 0;
        }
        if (controller != null) {
            controller.gotoTime(CalendarMode.WEEK, startOf(position));
        }
    }
}
