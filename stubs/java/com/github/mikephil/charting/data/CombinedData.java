// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: bar and line data shown together.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

/**
 * Only bar and line data can be set in this stub, while MPAndroidChart's CombinedData also takes
 * scatter, candle and bubble data.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() {
        super(new ArrayList<>());
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return mBarData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    private void notifyDataChanged() {
        mDataSets = new ArrayList<>();
        if (mBarData != null) mDataSets.addAll(mBarData.getDataSets());
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        calcMinMax();
    }
}
