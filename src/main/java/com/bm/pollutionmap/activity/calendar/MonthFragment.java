package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month calendar: one page per month, the days with shares show their pictures. In edit mode
 * arrows beside the title turn the months.
 */
public class MonthFragment extends CalendarPagerFragment {

    public static MonthFragment instantiate(Context context, long time) {
        Bundle args = new Bundle();
        args.putLong("time", time);
        return (MonthFragment) Fragment.instantiate(context, MonthFragment.class.getName(), args);
    }

    /** Shows or hides the month arrows; they are hidden while the calendar is captured for sharing. */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        for (int i = 0; i < pages.size(); i++) {
            bindPage(pages.valueAt(i), pages.keyAt(i));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.calendar_month_fragment;
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.calendar_month_item_view;
    }

    @Override
    protected int pageOf(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return (cal.get(Calendar.YEAR) - 1970) * 12 + cal.get(Calendar.MONTH);
    }

    @Override
    protected long startOf(int page) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(1970 + page / 12, page % 12, 1);
        return cal.getTimeInMillis();
    }

    @Override
    protected void bindPage(View page, int position) {
        long start = startOf(position);
        ((TextView) page.findViewById(R.id.calendar_title)).setText(DateUtils.formatDateTime(getContext(), start,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
        View left = page.findViewById(R.id.img_left);
        View right = page.findViewById(R.id.img_right);
        left.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        right.setVisibility(isEdit && position < pageOf(System.currentTimeMillis()) ? View.VISIBLE : View.INVISIBLE);
        left.setOnClickListener(v -> turnPage(-1));
        right.setOnClickListener(v -> turnPage(1));
        MonthView monthView = page.findViewById(R.id.month_view);
        monthView.setOnTimeSelectedListener(dayListener);
        monthView.setSelectedTime(timeOf(position));
        ArrayList<?> days = daysByPage.get(position);
        monthView.setShareDays(days == null ? new ArrayList<>() : days);
    }

    @Override
    protected void onPageShown(int position) {
        if (selectedTime != 0 && pageOf(selectedTime) != position) {
            selectedTime = 0;
        }
        if (controller != null) {
            controller.gotoTime(CalendarMode.MONTH, startOf(position));
        }
    }
}
