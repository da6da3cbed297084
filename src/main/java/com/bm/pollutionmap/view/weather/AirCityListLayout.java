/*
 * Turns a list of cities into ChartHistoryDataView.Bar values and hands them, with axis values, to
 * the inherited showBars. setAirIndex is called first so the chart knows which index it shows.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.AirIndex;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.CityMonitorPoint;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.chart.ChartHistoryDataView;
import com.bm.pollutionmap.view.chart.ChartHistoryLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The city ranking chart panel: its bars in a horizontal scroll beside their axis.
 */
public class AirCityListLayout extends ChartHistoryLayout {

    public AirCityListLayout(Context context) {
        super(context);
    }

    public AirCityListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One bar a city with its value of the index, named under the bar; AQI bars take their level's colour. */
    public void setData(List<CityMonitorPoint> list, String indexType) {
        setAirIndex(indexType);
        List<ChartHistoryDataView.Bar> bars = new ArrayList<>();
        boolean aqi = AirIndex.AirIndexName.INDEX_AQI.equalsIgnoreCase(indexType);
        String unit = UIUtils.getAirIndexUnit(indexType);
        // Starts at 0, so an empty list or values all at or below 0 give an axis computed from 0.
        double max = 0;
        for (CityMonitorPoint point : list) {
            double value = parse(point.indexValue);
            max = Math.max(max, value);
            // Only AQI is graded. Level n picks AirLevel.values()[n - 1], so level 1 is the first
            // constant. Level 0, or any non-AQI index, falls back to the fixed light blue. The
            // label under each bar is the city name, and the pop text adds the raw value and the
            // unit.
            int level = aqi ? UIUtils.getAqiLevel((int) value) : 0;
            bars.add(new ChartHistoryDataView.Bar(value, level > 0 ? AirLevel.values()[level - 1].color : 0xFFB3CAF4,
                    point.name, point.name + "  " + point.indexValue + unit));
        }
        showBars(bars, UIUtils.getDividerValues(max, 4));
    }
}
