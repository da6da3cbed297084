/*
 * Shows a strip of nine day cells in a grid and marks each day that has a shared entry with a
 * photo and an air-level label. setSelectedTime fixes the first cell's day and creates or
 * refreshes the adapter. refreshEvents rebuilds a map from formatted date string to ShareDay,
 * which both getView and the click handler look up. A click rebuilds the tapped cell's date from
 * selectedTime, weekStartDay and the position, then passes it with the matching entry, or null, to
 * the time listener before any item listener.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WeekGridView extends IndexGridLayout {

    public Calendar calendar;

    public LayoutInflater inflater;
    public WeekAdapter adapter;
    public ArrayList days;
    /**
     * Day of month of the first cell, counted in selectedTime's month; it can be zero or negative,
     * and normalize rolls such values into the previous month.
     */
    public int weekStartDay;
    public Time selectedTime;
    /**
     * Scratch Time that getView overwrites for every cell; the click handler reads only its
     * timezone.
     */
    public Time cellTime;
    /**
     * Keyed by formatDate output, so the keys match the cell text exactly.
     */
    public Map dayMap;

    public OnTimeSelectedListener timeSelectedListener;
    public AdapterView.OnItemClickListener itemClickListener;

    public WeekGridView(Context context) {
        super(context);
        initialize();
    }

    public WeekGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public WeekGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {
        selectedTime = new Time();
        cellTime = new Time();
        calendar = Calendar.getInstance();
        inflater = LayoutInflater.from(getContext());
        dayMap = new HashMap();

        // Registered on the superclass directly because the override below only stores its
        // listener, so an external item listener is forwarded from here and never replaces the day
        // lookup.
        super.setOnItemClickListener((parent, view, position, id) -> {
            Time time = new Time(cellTime.timezone);
            time.set(selectedTime);
            // Example: weekStartDay 7 and position 3 give monthDay 10; values past the month's end
            // are rolled over by normalize.
            time.monthDay = weekStartDay + position;
            if (timeSelectedListener != null) {
                String dateString = formatDate(time.normalize(true));
                // The entry is null when no shared day matches this date.
                timeSelectedListener.onTimeSelected(time, (ShareCalendar.ShareDay) dayMap.get(dateString));
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    public long getSelectedTimeInMillis() {
        return selectedTime.toMillis(false);
    }

    public Time getTime() {
        return selectedTime;
    }

    public void refreshEvents(ArrayList<ShareCalendar.ShareDay> days) {
        this.days = days;
        if (dayMap == null) {
            dayMap = new HashMap();
        } else {
            dayMap.clear();
        }

        // Each date is parsed with DateUtils.dateFormat and re-formatted with formatDate so it
        // keys the same way as the cells; an unparseable date is skipped after its stack trace is
        // printed, and a later entry for the same date replaces an earlier one.
        for (Object object : days) {
            ShareCalendar.ShareDay day = (ShareCalendar.ShareDay) object;
            try {
                long millis = DateUtils.dateFormat.parse(day.date).getTime();
                String dateString = formatDate(millis);
                dayMap.put(dateString, day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Before the first setSelectedTime there is no adapter, so the map is only kept for later
        // rendering.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        timeSelectedListener = listener;
    }

    public void setSelectedTime(Time time) {
        selectedTime.set(time);
        selectedTime.normalize(false);

        int dayOfWeek;
        calendar.setTimeInMillis(time.toMillis(false));
        // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7. Wednesday the 10th (4) gives 10 +
        // 1 - 4 = 7, the Sunday before; Sunday the 14th gives 14 - 7 = 7, so on a Sunday the strip
        // starts a week back and the selected day sits at position 7.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            weekStartDay = selectedTime.monthDay - 7;
        } else {
            weekStartDay = selectedTime.monthDay + 1 - dayOfWeek;
        }
        cellTime.set(time);
        cellTime.monthDay = weekStartDay;
        cellTime.normalize(false);
        if (adapter == null) {
            setAdapter(adapter = new WeekAdapter());
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    public class WeekAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Nine cells, covering weekStartDay through weekStartDay + 8.
            return 9;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup arg2) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.calendar_week_cell, null);
            }
            final ImageView photo = convertView.findViewById(R.id.image);
            final ImageView holiday = convertView.findViewById(R.id.holiday_image);
            final TextView weekdayText = convertView.findViewById(R.id.weekday_text);
            final TextView dateText = convertView.findViewById(R.id.date_text);
            final TextView lunarText = convertView.findViewById(R.id.lunar_text);

            // Each cell's date is rebuilt from selectedTime rather than stepped from the previous
            // cell, so cells can be drawn in any order.
            cellTime.set(selectedTime);
            cellTime.monthDay = weekStartDay + pos;
            long dateMillis = cellTime.normalize(false);
            calendar.setTimeInMillis(dateMillis);
            // The same string is shown in the cell and used as the dayMap key.
            String dateString = formatDate(dateMillis);

            weekdayText.setText(UIUtils.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK)));
            dateText.setText(dateString);

            if (dayMap.containsKey(dateString)) {
                ShareCalendar.ShareDay day = (ShareCalendar.ShareDay) dayMap.get(dateString);
                // The text shadow and highlight colours are set only when the bitmap arrives.
                Glide.with(App.getInstance())
                        .asBitmap()
                        .load(day.getImage())
                        .into(new ImageViewTarget<Bitmap>(photo) {
                            @Override
                            public void setResource(Bitmap _bitmap) {
                                weekdayText.setShadowLayer(2, 1, 1, 0xff888888);
                                dateText.setShadowLayer(2, 1, 1, 0xff888888);
                                weekdayText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_selected_text));
                                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_selected_text));
                                photo.setImageBitmap(_bitmap);
                            }
                        });
                if (day.airLevel != 0) {
                    lunarText.setVisibility(View.VISIBLE);
                    // airLevel is 1-based against AirBean.sItems; 0 means no level and hides the
                    // label.
                    AirLevel level = AirBean.sItems[day.airLevel - 1];
                    lunarText.setText(getResources().getString(level.resId));

                } else {
                    lunarText.setVisibility(View.GONE);

                }
            } else {
                // Clearing the Glide request stops an earlier load for a recycled cell from
                // filling this image; colours and shadow go back to the plain state.
                Glide.with(App.getInstance()).clear(photo);
                photo.setImageDrawable(null);
                lunarText.setVisibility(View.GONE);
                holiday.setVisibility(View.GONE);

                weekdayText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_normal_month_day_text));
                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_normal_month_day_text));
                weekdayText.setShadowLayer(0, 0, 0, 0);
                dateText.setShadowLayer(0, 0, 0, 0);
            }
            return convertView;
        }

    }

    public final String formatDate(long millis) {
        // Start and end are the same instant, with flag value 8; both the cell text and the map
        // keys come from here, so changing the format keeps them consistent.
        return DateUtils.formatDateRange(getContext(), millis, millis, 8);
    }
}
