/*
 * setHistoryData takes a mixed list and turns each AirBean or AirYearData into a
 * ChartHistoryDataView.Bar, skipping anything else. It then passes the bars, with axis values from
 * the largest value, to the inherited showBars. For an AirBean, valueOf picks the field by index
 * name. The colour always comes from AirBean.findAItem for that index and value.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirIndex;
import com.bm.pollutionmap.bean.AirYearData;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.chart.ChartHistoryDataView;
import com.bm.pollutionmap.view.chart.ChartHistoryLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The air history chart of a city or station: one bar per reading of the chosen index, coloured by its air
 * level, labelled by hour (type 1), day (type 2) or year (type 4).
 */
public class AirHistoryLayout extends ChartHistoryLayout {

    public AirHistoryLayout(Context context) {
        super(context);
    }

    public AirHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerLineColor(int color) {
        // dividerView is inherited and may not exist yet, in which case the colour is dropped.
        if (dividerView != null) dividerView.setDividerLineColor(color);
    }

    public void setHistoryData(List<?> list, int type, String indexName) {
        List<ChartHistoryDataView.Bar> bars = new ArrayList<>();
        double max = 0;
        String unit = UIUtils.getAirIndexUnit(indexName);
        String lastLabel = null;
        for (Object item : list) {
            double value;
            String time;
            String label;
            if (item instanceof AirBean) {
                AirBean bean = (AirBean) item;
                value = parse(valueOf(bean, indexName));
                // A missing publish time becomes empty, so the slicing below still gets a string.
                time = bean.getPublishTime() == null ? "" : bean.getPublishTime();
                // Type 1 labels the bar with characters 11 to 13 of the publish time, and any
                // other type with characters 5 to 10. The type plays no part for AirYearData.
                label = type == 1 ? part(time, 11, 13) : part(time, 5, 10);
            } else if (item instanceof AirYearData) {
                value = ((AirYearData) item).value;
                time = label = ((AirYearData) item).year;
            } else {
                // Items of any other class add no bar and leave max unchanged.
                continue;
            }
            max = Math.max(max, value);
            int color = AirBean.findAItem(indexName, value).color;
            // A label equal to the previous bar's becomes null, so a run of bars with the same
            // label shows it only at its first bar. The pop text prints whole values without a
            // fraction, so 35.0 becomes 35 while 0.8 stays 0.8.
            bars.add(new ChartHistoryDataView.Bar(value, color, label.equals(lastLabel) ? null : label,
                    time + "  " + (value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value)) + unit));
            // Holds the raw label even when it was suppressed, so a whole run compares against the
            // same text.
            lastLabel = label;
        }
        showBars(bars, UIUtils.getDividerValues(max, 4));
    }

    private static String valueOf(AirBean bean, String indexName) {
        if (AirIndex.AirIndexName.INDEX_PM2_5.equalsIgnoreCase(indexName)) return bean.getPm2_5();
        if (AirIndex.AirIndexName.INDEX_PM10.equalsIgnoreCase(indexName)) return bean.getPm10();
        if (AirIndex.AirIndexName.INDEX_SO2.equalsIgnoreCase(indexName)) return bean.getSo2();
        if (AirIndex.AirIndexName.INDEX_NO2.equalsIgnoreCase(indexName)) return bean.getNo2();
        if (AirIndex.AirIndexName.INDEX_CO.equalsIgnoreCase(indexName)) return bean.getCo();
        if (AirIndex.AirIndexName.INDEX_O3_8H.equalsIgnoreCase(indexName)) return bean.getO3_8h();
        if (AirIndex.AirIndexName.INDEX_O3.equalsIgnoreCase(indexName)) return bean.getO3();
        // Any other name, including null and AQI itself, reads the AQI field.
        return bean.getAQI();
    }
}
