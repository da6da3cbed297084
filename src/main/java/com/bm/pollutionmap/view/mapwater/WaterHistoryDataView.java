/*
 * Builds one chart bar per water reading and maps positions on the chart back to readings. Call
 * setType and setDividerValues before setData: setData reads the type to choose colours and the
 * number of levels to set the axis top. The readings are kept in bar order, so getDataByPosition
 * can look up the index the parent finds under a given x.
 */
package com.bm.pollutionmap.view.mapwater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.chart.ChartHistoryDataView;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A water point's history: one bar per reading whose height is its class among the levels given to
 * setDividerValues, coloured by class (for drinking water, red when over the standard). Every fourth bar is
 * labelled with its time.
 */
public class WaterHistoryDataView extends ChartHistoryDataView {

    /**
     * Copy of the last readings, in bar order, which the indexes from getIndexByPosition point
     * into.
     */
    private final List<ApiWaterUtils.WaterHistoryData> data = new ArrayList<>();
    private List<WaterTypeBean.WaterTypeLevel> levels = new ArrayList<>();
    private WaterTypeBean.WaterType type;

    public WaterHistoryDataView(Context context) {
        super(context);
    }

    public WaterHistoryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(WaterTypeBean.WaterType type) {
        this.type = type;
    }

    public WaterTypeBean.WaterType getType() {
        return type;
    }

    public void setDividerValues(List<WaterTypeBean.WaterTypeLevel> levels) {
        this.levels = levels;
    }

    public void setData(List<ApiWaterUtils.WaterHistoryData> list) {
        data.clear();
        data.addAll(list);
        // All three drinking-water types share the over-standard colour rule.
        boolean drinking = type == WaterTypeBean.WaterType.DRINKING || type == WaterTypeBean.WaterType.DRINKING_J
                || type == WaterTypeBean.WaterType.DRINKING_B;
        int over = ContextCompat.getColor(getContext(), R.color.color_red_overproof);
        List<Bar> bars = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ApiWaterUtils.WaterHistoryData item = data.get(i);
            // For drinking water, a class equal to the DRINKING_UP level is drawn in the
            // over-standard red; every other class takes the map colour for its level.
            int color = drinking && item.c == WaterTypeBean.WaterTypeLevel.DRINKING_UP.getValue() ? over
                    : UIUtils.getMapWaterColorByLevel(String.valueOf(item.c));
            // The class value is the bar height, and only bars 0, 4, 8 and so on get the reading's
            // time text.
            bars.add(new Bar(item.c, color, i % 4 == 0 ? item.b : null, null));
        }
        // The axis top is one less than the number of levels, so six levels give 5. It is never
        // below 1, so an empty or one-level list still gives a nonzero top.
        setBars(bars, Math.max(1, levels.size() - 1));
    }

    /** The reading under x, or null when there is none. */
    public ApiWaterUtils.WaterHistoryData getDataByPosition(float x) {
        int index = getIndexByPosition(x);
        // A negative index from the parent means no bar lies under x.
        return index < 0 ? null : data.get(index);
    }
}
