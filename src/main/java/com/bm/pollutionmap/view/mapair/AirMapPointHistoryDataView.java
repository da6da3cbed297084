/*
 * Turns yearly air readings into bars for the parent chart view. setDividerValues must come before
 * setData, because setData hands setBars the axis top stored at that point.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirYearData;
import com.bm.pollutionmap.view.chart.ChartHistoryDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * A map point's yearly chart: one bar per year of the chosen index, coloured by its air level, against the axis
 * given to setDividerValues.
 */
public class AirMapPointHistoryDataView extends ChartHistoryDataView {

    /**
     * Top of the value axis: the last divider value, or 1 when none were given.
     */
    private double axisTop = 1;

    public AirMapPointHistoryDataView(Context context) {
        super(context);
    }

    public AirMapPointHistoryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerValues(List<Double> values) {
        axisTop = values == null || values.isEmpty() ? 1 : values.get(values.size() - 1);
    }

    public void setData(List<AirYearData> data, String indexName) {
        List<Bar> bars = new ArrayList<>();
        for (AirYearData year : data) {
            // Each bar's colour is the colour of the air level found for this index name and
            // value.
            bars.add(new Bar(year.value, AirBean.findAItem(indexName, year.value).color, year.year, year.year + "  " + year.value));
        }
        setBars(bars, axisTop);
    }
}
