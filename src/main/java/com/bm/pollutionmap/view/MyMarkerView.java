/*
 * Chart marker for MPAndroidChart that, each time a point is highlighted, writes that entry's y
 * value into the tvContent text of the inflated layout.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * The chart marker that shows the value of the selected point in the layout's tvContent text.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    /**
     * Up to two decimals and no trailing zeros, so 3.456 shows as 3.46 and 2.0 as 2.
     */
    private final DecimalFormat format = new DecimalFormat("#.##");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(format.format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
