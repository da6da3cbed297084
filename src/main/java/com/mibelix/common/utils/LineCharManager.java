/*
 * Configures an MPAndroidChart LineChart once, then fills it with data from a TrafficDetailBean
 * each time setData is called. The constructor styles the chart, its legend, the bottom X axis and
 * the left Y axis, and stores both axes in fields. parseEntry later uses those fields to install
 * label formatters and a rounded Y maximum. setData clears the chart and turns each item into
 * entries keyed by its list position. It then builds one filled series or three series, depending
 * on the type given at construction, and ends by forcing a recalculation and redraw.
 */
package com.mibelix.common.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.mibelix.common.R;
import com.mibelix.common.bean.TrafficDetailBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineCharManager {
    private Context mContext;
    private LineChart mLineChart;
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Three parallel series lists, one per item value, all indexed by item position. setData
     * clears and refills them on every call.
     */
    private List<Entry> entryList = new ArrayList<>();
    private List<Entry> entryList2 = new ArrayList<>();
    private List<Entry> entryList3 = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    /**
     * A value of 1 selects the single-series chart; any other value selects the three-series
     * chart.
     */
    private int trafficType;
    private int isMonth;

    /**
     * Configuration runs here, so xAxis and yAxis are already set by the time setData dereferences
     * them in parseEntry.
     */
    public LineCharManager(Context context, LineChart mLineChart, int num, int time) {
        this.mLineChart = mLineChart;
        this.mContext = context;
        trafficType = num;
        isMonth = time;
        initData();
    }

    private void initData() {
        setMainChart();
        setMainXConfig();
        setMainYConfig();
    }

    /**
     * 设置mainchart属性
     */
    private void setMainChart() {
        Description description = new Description();
        description.setEnabled(false);
        // The chart's description label is turned off entirely, so no text is drawn in its corner.
        mLineChart.setDescription(description);// 数据描述
        mLineChart.setBackground(null);
        // 如果设置了为true，图表将在X轴和Y轴方向上可拖动。如果只有一个方向是理想的，请使用setDragEnabled(booleanenabled)
        mLineChart.setDragEnabled(true);
        mLineChart.setNoDataText("暂无数据");
        // enable / disable grid background
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setScaleXEnabled(false);//设置是否可以缩放 仅x轴
        mLineChart.setScaleYEnabled(false);//同上 仅y轴
        mLineChart.setExtraOffsets(10f, 0f, 30f, 0f);
        //图例操作
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(true);
        // The one-second X animation is requested only here, at construction; later setData calls
        // just redraw.
        mLineChart.animateX(1000);
        initLegend();
    }

    private void initLegend() {
        //图例操作
        Legend mLegend = mLineChart.getLegend();
        // 设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // With drawInside false, the top-right legend takes its own space above the plot instead
        // of overlapping the lines.
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.LINE);
        //图例的大小
        mLegend.setFormLineWidth(3f);
        mLegend.setTextSize(9f);
        // 显示颜色
        mLegend.setTextColor(Color.parseColor("#333333"));
        //图例基于 X 轴 和 Y 轴的偏移位置
        mLegend.setYOffset(15f);
        mLegend.setXOffset(0f);
        mLegend.setFormLineWidth(2f);
    }

    /**
     * 配置XAxis的属性
     */

    private void setMainXConfig() {
        xAxis = mLineChart.getXAxis();
        //位置，默认在上方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x坐标轴的最小可能剂量
        xAxis.setAxisMinimum(0f);
        // Forcing four labels spaces them evenly across the X range. For ten items, the axis spans
        // 0 to 9 and labels fall at 0, 3, 6 and 9.
        xAxis.setLabelCount(4, true);//固定四个
        xAxis.setDrawGridLines(false);//设置是否绘制网格线
        xAxis.setTextSize(8);//文本大小
        xAxis.setTextColor(Color.parseColor("#242F41"));//文本颜色
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);//最少间隔
    }

    private void setMainYConfig() {
        yAxis = mLineChart.getAxisLeft();
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);//设置是否可用
        // Both axes start at 0. This matches the first item's index on X and the non-negative
        // maximum computed in parseEntry on Y.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(true);//网格线
        yAxis.setGranularityEnabled(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(Color.parseColor("#242F41"));
        // Six forced labels split the range from 0 to the computed maximum into five equal steps.
        // For a maximum of 400, the labels are 0, 80, 160, 240, 320 and 400.
        yAxis.setLabelCount(6, true);//固定六个
        yAxis.setTextSize(8);
    }

    //设置数据
    public void setData(TrafficDetailBean bean) {
        // Old datasets wrap the same list objects that parseEntry is about to empty, so the chart
        // is cleared first.
        mLineChart.clear();
        parseEntry(bean);
        if (trafficType == 1) {
            setDayLineData();
        } else {
            setMonthLineData();
        }
        // The new data is set, then the chart is told to recompute and redraw.
        refrehView();
    }

    private void parseEntry(TrafficDetailBean bean) {
        entryList.clear();
        entryList2.clear();
        entryList3.clear();
        colorList.clear();
        List<TrafficDetailBean.TrafficItem> models = bean.getDatas();
        float max = 0.f;
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                TrafficDetailBean.TrafficItem mod = models.get(i);
                // The X value is the item's index, not a date. The X formatter turns that index
                // back into the item's label.
                Entry entry = new com.github.mikephil.charting.data.Entry(i, (float) mod.getyTakeOffEmission());

                // max tracks the largest of all three values across every item, so one Y scale
                // fits every series.
                max = (float) Math.max(max, mod.getyTakeOffEmission());
                entryList.add(entry);

                entry = new Entry(i, (float) mod.getyLandEmisson());
                max = (float) Math.max(max, mod.getyLandEmisson());
                entryList2.add(entry);

                entry = new Entry(i, (float) mod.getyDischarge());
                max = (float) Math.max(max, mod.getyDischarge());
                entryList3.add(entry);
            }
        } else
            entryList.add(new com.github.mikephil.charting.data.Entry(1000, 1000));

        // Labels are looked up by index in the same models list that built the entries, and
        // getxYear supplies the text. With no items, the label is empty.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
            private final SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyy年/MM月", Locale.ENGLISH);
            SimpleDateFormat mYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat mYm = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {
                if (models == null || models.isEmpty()) {
                    return "";
                }
                // The index wraps with modulo, so an index past the end maps back into range. For
                // example, value 7 with 5 items reads item 2.
                TrafficDetailBean.TrafficItem mod = models.get(((int) value) % models.size());
                String sr = mod.getxYear();
                return sr;
            }
        });

        // The Y maximum is rounded to a clean bound. Up to 5 it is rounded up to the next whole
        // number, so 3.2 gives 4. Above 5 and up to 10 it becomes 10. Larger values are handled by
        // the two branches below.
        float maxvalue = 10;
        if (max <= 5) {
            maxvalue = (float) Math.ceil(max);
        } else if (max <= 10) {
            maxvalue = 10;
        } else if (max <= 100000) {
            // The digit count of max+0.5 gives a power of ten, and max is rounded up to a multiple
            // of it. For 347.2, "348" has 3 digits, so the step is 100 and the result is
            // ceil(3.472) × 100 = 400.
            maxvalue = (float) (Math.ceil(max / Math.pow(10, String.format("%.0f", max+0.5).length() - 1)) * Math.pow(10, String.format("%.0f", max+0.5).length() - 1));
        } else {
            // Here n is ceil(max / 10000). The result is (n+2) × 10000 when n is even, otherwise
            // (n+1) × 10000. For 123456, n is 13, giving 140000. For 160000, n is 16, giving
            // 180000.
            maxvalue = (int) Math.ceil(max / 10000) % 2 == 0 ? ((int) Math.ceil(max / 10000) + 2) * 10000 : ((int) Math.ceil(max / 10000) + 1) * 10000;
        }
        yAxis.setAxisMaximum(maxvalue);


        // The anonymous formatter can capture only an effectively final local, and maxvalue is
        // reassigned above, so a final copy is made.
        float finalMaxValue = maxvalue;
        yAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s;
                // Values under 100 show two decimals, such as 12.50. Larger values show none.
                if (value < 100)
                    s = String.format("%.2f", value);
                else
                    s = String.format("%.0f", value);
                // The unit string is appended only to a label whose value exactly equals the
                // computed maximum.
                return finalMaxValue == value ? s + " " + mContext.getString(R.string.dun_unit) : s;
            }
        });

    }

    private void setDayLineData() {
        LineDataSet mLineDataSet;
        // The single-series chart uses only the first list, the take-off values, under the
        // emissions label. It fills the area beneath with a drawable.
        mLineDataSet = new LineDataSet(entryList, mContext.getString(R.string.emissions));
        //设置mode模式为HORIZONTAL_BEZIER，默认为折线LINEAR
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //填充颜色
        mLineDataSet.setDrawFilled(true);
        mLineDataSet.setDrawValues(false);
        //点圆圈
        mLineDataSet.setDrawCircles(false);
        mLineDataSet.setColor(Color.parseColor("#05C88A"));
        //线宽
        mLineDataSet.setLineWidth(1f);
        mLineDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.linechar_day_bg));
        //高亮属性
        mLineDataSet.setDrawHighlightIndicators(false);
        mLineDataSet.setHighlightLineWidth(1f);
        mLineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.white));
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
        LineData mLineData = new LineData(mLineDataSet);
        mLineChart.setData(mLineData);
    }

    private void setMonthLineData() {
        LineDataSet mLineDataSet1;
        // The month chart draws three curves: take-off in orange, landing in green and discharge
        // in blue. Only the discharge curve is filled.
        mLineDataSet1 = new LineDataSet(entryList, mContext.getString(R.string.depature));
        //设置mode模式为HORIZONTAL_BEZIER，默认为折线LINEAR
        mLineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //填充颜色
        mLineDataSet1.setDrawFilled(false);
        mLineDataSet1.setDrawValues(false);
        //点圆圈
        mLineDataSet1.setDrawCircles(false);
        mLineDataSet1.setColor(Color.parseColor("#FF961F"));
        //线宽
        mLineDataSet1.setLineWidth(1f);
        //高亮属性
        mLineDataSet1.setDrawHighlightIndicators(false);
        mLineDataSet1.setHighlightLineWidth(1f);
        mLineDataSet1.setHighLightColor(mContext.getResources().getColor(R.color.white));
        mLineDataSet1.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet1.enableDashedHighlightLine(8f, 8f, 0f);

        LineDataSet mLineDataSet2;
        mLineDataSet2 = new LineDataSet(entryList2, mContext.getString(R.string.arrival));
        //设置mode模式为HORIZONTAL_BEZIER，默认为折线LINEAR
        mLineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //填充颜色
        mLineDataSet2.setDrawFilled(false);
        mLineDataSet2.setDrawValues(false);
        //点圆圈
        mLineDataSet2.setDrawCircles(false);
        mLineDataSet2.setColor(Color.parseColor("#05C88A"));
        //线宽
        mLineDataSet2.setLineWidth(1f);
        //高亮属性
        mLineDataSet2.setDrawHighlightIndicators(false);
        mLineDataSet2.setHighlightLineWidth(1f);
        mLineDataSet2.setHighLightColor(mContext.getResources().getColor(R.color.white));
        mLineDataSet2.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet2.enableDashedHighlightLine(8f, 8f, 0f);

        LineDataSet mLineDataSet3;
        mLineDataSet3 = new LineDataSet(entryList3, mContext.getString(R.string.canbor_total));
        //设置mode模式为HORIZONTAL_BEZIER，默认为折线LINEAR
        mLineDataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //填充颜色
        mLineDataSet3.setDrawFilled(true);
        mLineDataSet3.setDrawValues(false);
        mLineDataSet3.setDrawCircles(false);
        mLineDataSet3.setColor(Color.parseColor("#1663FF"));
        mLineDataSet3.setLineWidth(1f);
        mLineDataSet3.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.linechar_month_bg));
        mLineDataSet3.setDrawHighlightIndicators(false);
        mLineDataSet3.setHighlightLineWidth(1f);
        mLineDataSet3.setHighLightColor(mContext.getResources().getColor(R.color.white));
        mLineDataSet3.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet3.enableDashedHighlightLine(8f, 8f, 0f);
        // The filled discharge set is placed first, so it is drawn first. The two unfilled lines
        // then render over its fill, and the legend lists it first.
        LineData mLineData = new LineData(mLineDataSet3, mLineDataSet1,mLineDataSet2);
        mLineChart.setData(mLineData);
    }

    private void refrehView() {
        // notifyDataSetChanged recomputes axis ranges and legend entries from the new data before
        // invalidate schedules the redraw.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
}
