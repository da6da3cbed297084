package com.bm.pollutionmap.activity.calendar;

import android.os.Bundle;
import android.text.format.Time;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar frame whose periods (months, weeks or years up to the present one) are pages of a
 * ViewPager. Turning to a page asks the controller for that period's shares; the controller
 * hands them back through updateCalendarList.
 */
abstract class CalendarPagerFragment extends BaseFragment implements ICalendarFrame, com.galbenia.activity.ui.calendar.ICalendarFrame {

    protected ICalendarController controller;
    protected OnTimeSelectedListener timeSelectedListener;
    protected boolean isEdit;
    protected int currentIndex = -1;
    /** The day last tapped, or 0 while none is. */
    protected long selectedTime;
    protected final SparseArray<ArrayList<ShareCalendar.ShareDay>> daysByPage = new SparseArray<>();
    protected final SparseArray<View> pages = new SparseArray<>();
    protected ViewPager viewPager;
    /** Set while the frame turns the page itself, so the controller isn't asked again. */
    private boolean turningSilently;

    /** Forwards taps of the calendar views, after noting the tapped day. */
    protected final OnTimeSelectedListener dayListener = (time, shareDay) -> {
        selectedTime = time.toMillis(false);
        if (timeSelectedListener != null) {
            timeSelectedListener.onTimeSelected(time, shareDay);
        }
    };

    protected abstract int layoutId();

    protected abstract int itemLayoutId();

    /** Pages are weeks unless a fragment pages by month or year: Monday to Sunday, page 0 the week of Monday 1970-01-05. */
    protected int pageOf(long timeMillis) {
        Time time = new Time();
        time.set(timeMillis);
        int julianDay = Time.getJulianDay(timeMillis, time.gmtoff);
        return (julianDay - EPOCH_MONDAY) / 7;
    }

    protected long startOf(int page) {
        Time time = new Time();
        time.setJulianDay(EPOCH_MONDAY + page * 7);
        return time.toMillis(false);
    }

    protected abstract void bindPage(View page, int position);

    /** Tells the controller which period is on screen now. */
    protected abstract void onPageShown(int position);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        long time = args == null ? System.currentTimeMillis() : args.getLong("time", System.currentTimeMillis());
        isEdit = args != null && args.getBoolean("isEdit", false);
        currentIndex = Math.min(pageOf(time), pageOf(System.currentTimeMillis()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId(), container, false);
        viewPager = root.findViewById(R.id.view_pager);
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(currentIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                if (!turningSilently) {
                    onPageShown(position);
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPageShown(currentIndex);
    }

    @Override
    public void setICalendarController(ICalendarController controller) {
        this.controller = controller;
    }

    @Override
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.timeSelectedListener = listener;
    }

    /** The running app's screens pass their own controller; it is driven through the older interface. */
    @Override
    public void setICalendarController(com.galbenia.activity.ui.calendar.ICalendarController c) {
        this.controller = c == null ? null : new ICalendarController() {
            @Override
            public boolean canComment() {
                return c.canComment();
            }

            @Override
            public boolean canFocus() {
                return c.canFocus();
            }

            @Override
            public void changeMode(CalendarMode mode, Time time) {
            }

            @Override
            public boolean changeYear(int year) {
                return c.changeYear(year);
            }

            @Override
            public void gotoTime(CalendarMode mode, long timeMillis) {
                c.gotoTime(com.galbenia.activity.ui.calendar.CalendarMode.valueOf(mode.name()), timeMillis);
            }

            @Override
            public void gotoTime(CalendarMode mode, long timeMillis, ShareBean share) {
                c.gotoTime(com.galbenia.activity.ui.calendar.CalendarMode.valueOf(mode.name()), timeMillis, share);
            }

            @Override
            public void gotoTime(CalendarMode mode, long timeMillis, int year) {
                c.gotoTime(com.galbenia.activity.ui.calendar.CalendarMode.valueOf(mode.name()), timeMillis, year);
            }

            @Override
            public void praiseState(PraiseListener listener) {
                c.praiseState(new com.galbenia.activity.ui.calendar.ICalendarController.PraiseListener() {
                    @Override
                    public void onPraiseAdded(boolean succeeded) {
                        listener.onPraise(succeeded);
                    }

                    @Override
                    public void onPraiseRemoved(boolean succeeded) {
                        listener.onUnPraise(succeeded);
                    }
                });
            }

            @Override
            public boolean scrollToTop() {
                return false;
            }
        };
    }

    @Override
    public void setOnTimeSelectedListener(com.galbenia.activity.ui.calendar.OnTimeSelectedListener listener) {
        this.timeSelectedListener = listener == null ? null : listener::onTimeSelected;
    }

    @Override
    public boolean updateCalendarList(List<ShareCalendar.ShareDay> list, long time) {
        int page = pageOf(time);
        daysByPage.put(page, list == null ? new ArrayList<>() : new ArrayList<>(list));
        showPage(page);
        return true;
    }

    @Override
    public boolean updateYearCalendarList(ApiShareUtils.Rili_year rili, String year) {
        return false;
    }

    @Override
    public long getSelectedTime() {
        return selectedTime != 0 ? selectedTime : startOf(currentIndex);
    }

    /** Turns to page (if another one shows) without asking the controller, and redraws it. */
    protected void showPage(int page) {
        if (viewPager != null && page != viewPager.getCurrentItem()) {
            currentIndex = page;
            turningSilently = true;
            viewPager.setCurrentItem(page, false);
            turningSilently = false;
        }
        View view = pages.get(page);
        if (view != null) {
            bindPage(view, page);
        }
    }

    protected void turnPage(int delta) {
        int page = currentIndex + delta;
        if (viewPager != null && page >= 0 && page < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(page, true);
        }
    }

    private static final int EPOCH_MONDAY = Time.EPOCH_JULIAN_DAY + 4;

    protected Time timeOf(int page) {
        Time time = new Time();
        time.set(startOf(page));
        return time;
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageOf(System.currentTimeMillis()) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(itemLayoutId(), container, false);
            pages.put(position, page);
            bindPage(page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.remove(position);
            container.removeView((View) object);
        }
    }
}
