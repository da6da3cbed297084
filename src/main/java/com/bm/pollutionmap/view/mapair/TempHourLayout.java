/*
 * Converts a map temperature point's hourly readings into the TempBean rows that the parent layout
 * already draws, and then hands those rows to the parent.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The map temperature point window's 24-hour panel: it takes the point's hourly readings
 * ({@link TemperaturePointBean}: time and temperature) and draws them as the weather panel does.
 */
public class TempHourLayout extends TempPointInfowindowLayout {

    public TempHourLayout(Context context) {
        super(context);
    }

    public TempHourLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The readings, as TemperaturePointBean (or TempBean) rows. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void set24HourTemp(List points) {
        // Null is passed on, so the parent handles the empty case.
        if (points == null) {
            super.set24HourTemp(null);
            return;
        }
        List<TempBean> temps = new ArrayList<>();
        // Items of any other type are dropped, so a mixed list keeps only the usable rows, in
        // their order.
        for (Object item : points) {
            if (item instanceof TemperaturePointBean) {
                TemperaturePointBean point = (TemperaturePointBean) item;
                TempBean temp = new TempBean();
                temp.timeString = point.getTime();
                // The same time string is also parsed into milliseconds through DateUtils.
                temp.time = DateUtils.toMillis(point.getTime());
                temp.temp = point.getTem();
                // Point readings carry no wind, so the wind fields are set to empty strings and
                // not left null.
                temp.windDirect = "";
                temp.windSpeed = "";
                temps.add(temp);
            } else if (item instanceof TempBean) {
                // Rows that are already TempBean pass through as they are.
                temps.add((TempBean) item);
            }
        }
        super.set24HourTemp(temps);
    }
}
