/*
 * Shows one row per forecast day with a weekday label, the date text and an air-quality badge, and
 * shades every row except the selected one. setCurrentPosition stores the selection and redraws
 * all rows, and convert compares it with each row's position. The weekday label becomes yesterday,
 * today or tomorrow when the item's month/day is exactly one day before, on, or one day after the
 * current date.
 */
package com.bm.pollutionmap.adapter;

import android.widget.TextView;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.Calendar;
import java.util.List;

public class WeatherWeekAdapter extends BaseQuickAdapter<WeatherBean, BaseViewHolder> {

    /**
     * Index of the selected row; it starts at 0, so the first row is highlighted until
     * setCurrentPosition is called.
     */
    private int position;

    public WeatherWeekAdapter(List<WeatherBean> data) {
        super(R.layout.ipe_weather_week_item_layout, data);
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeatherBean item) {
        holder.setText(R.id.tv_week, getWeekString(item));
        holder.setText(R.id.tv_date, item.time);
        TextView tvAqi = holder.getView(R.id.tv_aqi);

        int aqi;
        try {
            // A non-numeric level falls back to 0, which the shift below turns into -1 and shows
            // as "--".
            aqi = Integer.parseInt(item.aqiLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            aqi = 0;
        }
        // Levels start at 1; 0 or less means no data
        aqi = aqi - 1;
        if (aqi >= 0) {
            // For example, aqiLevel "3" becomes index 2 of AirBean.sItems.
            AirLevel level = AirBean.sItems[aqi];
            tvAqi.setBackgroundResource(UIUtils.getAirRoundBgByAQI(level));
            tvAqi.setText(level.resId);
        } else {
            tvAqi.setBackground(null);
            tvAqi.setText("--");
        }

        // The selected row gets a transparent background and every other row gets color_black_p20.
        if (position == holder.getAbsoluteAdapterPosition()) {
            holder.setBackgroundColor(R.id.item_view, getContext().getResources().getColor(R.color.transparent));
        } else {
            holder.setBackgroundColor(R.id.item_view, getContext().getResources().getColor(R.color.color_black_p20));
        }
    }

    private String getWeekString(WeatherBean item) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // item.time is split as "month/day", for example "3/15". The year and the time of day stay
        // those of the current moment.
        String[] md = item.time.split("/");
        int month = Integer.parseInt(md[0]);
        int day = Integer.parseInt(md[1]);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        // Only month and date change, so time equals now on today's date and differs by exactly
        // 86400000 ms for the day before or after.
        long time = calendar.getTimeInMillis();

        String week = item.week;
        // In English the plain weekday name is always used and the relative labels are skipped.
        if (App.getInstance().isEnglishLanguage()) {
            return getContext().getString(UIUtils.getWeekResId(week));
        }
        if (time < now && now - time == 86400000L) {
            return getContext().getString(R.string.yesterday);
        } else if (time == now) {
            return getContext().getString(R.string.today);
        } else if (time > now && time - now == 86400000L) {
            return getContext().getString(R.string.tomorrow);
        }
        return getContext().getString(UIUtils.getWeekResId(week));
    }
}
