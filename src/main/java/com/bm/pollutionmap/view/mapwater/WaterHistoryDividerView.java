/*
 * Places the water class labels at even steps up the axis, from the bottom to the top.
 */
package com.bm.pollutionmap.view.mapwater;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.view.chart.ChartHistoryDividerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The class axis of a water point's history: the given labels at evenly spaced heights, the first at the
 * bottom. Changing the water type clears the labels until new ones are given.
 */
public class WaterHistoryDividerView extends ChartHistoryDividerView {

    public WaterHistoryDividerView(Context context) {
        super(context);
    }

    public WaterHistoryDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(WaterTypeBean.WaterType type) {
        // The type itself is not kept; any type change just empties both the labels and their
        // positions.
        setAxis(new ArrayList<>(), new ArrayList<>());
    }

    public void setDividerValues(List<String> values) {
        List<Float> shares = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Share of the axis height for label i: five labels sit at 0, 0.25, 0.5, 0.75 and 1,
            // and a single label sits at 0, which avoids dividing by zero.
            shares.add(values.size() > 1 ? i / (float) (values.size() - 1) : 0f);
        }
        setAxis(values, shares);
    }
}
