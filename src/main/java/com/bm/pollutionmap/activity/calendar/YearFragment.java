package com.bm.pollutionmap.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

import java.util.Calendar;

/**
 * Year calendar: one page per year showing that year's calendar picture; turning the page asks
 * the controller for the other year.
 */
public class YearFragment extends CalendarPagerFragment {

    private final SparseArray<ApiShareUtils.Rili_year> yearImages = new SparseArray<>();

    public static YearFragment instantiate(Context context, long time) {
        return instantiate(context, time, null);
    }

    public static YearFragment instantiate(Context context, long time, Bundle extras) {
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putLong("time", time);
        return (YearFragment) Fragment.instantiate(context, YearFragment.class.getName(), args);
    }

    @Override
    public boolean updateYearCalendarList(ApiShareUtils.Rili_year rili, String year) {
        int page = Integer.parseInt(year) - 1970;
        if (rili == null) {
            yearImages.remove(page);
        } else {
            yearImages.put(page, rili);
        }
        showPage(page);
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.calendar_year_fragment;
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.calendar_year_item_view;
    }

    @Override
    protected int pageOf(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return cal.get(Calendar.YEAR) - 1970;
    }

    @Override
    protected long startOf(int page) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(1970 + page, Calendar.JANUARY, 1);
        return cal.getTimeInMillis();
    }

    @Override
    protected void bindPage(View page, int position) {
        ((TextView) page.findViewById(R.id.calendar_title)).setText(String.valueOf(1970 + position));
        ImageView image = page.findViewById(R.id.id_img);
        ApiShareUtils.Rili_year rili = yearImages.get(position);
        if (rili == null) {
            image.setImageDrawable(null);
        } else {
            ImageLoadManager.getInstance().displayImage(getContext(), rili.image, image);
        }
    }

    @Override
    protected void onPageShown(int position) {
        if (controller != null) {
            controller.changeYear(1970 + position);
        }
    }
}
