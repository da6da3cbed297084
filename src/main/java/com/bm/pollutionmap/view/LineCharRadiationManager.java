/*
 * Configures a LineChart once, with no description, legend, right axis or zooming, and labels
 * along the bottom. Then, on each setData, plots two lines over the same x positions: each
 * reading's value, and its earlier "before" value.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Color;

import com.galbenia.activity.bean.RadiationDetailsBean;
import com.galbenia.activity.bean.RadiationItem;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a radiation station's line chart: setData(bean) draws the current readings (Val) as a solid line and the
 * earlier readings (Before) as a fainter one, one point per time, with the times on the x axis.
 */
public class LineCharRadiationManager {

    private final LineChart mLineChart;

    public LineCharRadiationManager(Context context, LineChart lineChart) {
        mLineChart = lineChart;
        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("");
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8);
        mLineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setTextSize(8);
    }

    public void setData(RadiationDetailsBean bean) {
        mLineChart.clear();
        // A null item list is treated as empty, which clears the chart and leaves its blank
        // no-data text showing.
        final List<RadiationItem> items = bean.getItems() == null ? new ArrayList<>() : bean.getItems();
        if (items.isEmpty()) {
            mLineChart.invalidate();
            return;
        }
        List<Entry> values = new ArrayList<>();
        List<Entry> before = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Points are placed by list index rather than by time, so item i sits at x = i and the
            // axis formatter turns i back into that item's time.
            values.add(new Entry(i, items.get(i).getValue()));
            before.add(new Entry(i, items.get(i).getBeforeValue()));
        }
        mLineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int i = (int) value;
                // Positions outside the list, which the axis can produce at its edges, get no
                // label. With three items, x = 1 shows the second item's time.
                return i >= 0 && i < items.size() ? items.get(i).getTime() : "";
            }
        });
        // The before line uses the same blue as the current line but half transparent (alpha
        // 0x80). It is added first so the current line is drawn on top of it.
        LineData data = new LineData(line(before, 0x8049B7F2), line(values, Color.parseColor("#49B7F2")));
        mLineChart.setData(data);
        // notifyDataSetChanged recomputes the axis ranges for the new data before invalidate
        // redraws the chart.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    private LineDataSet line(List<Entry> entries, int color) {
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setLineWidth(1.5f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }
}
