/*
 * Sets a water site marker's content description to the city name, or clears it for a null bean.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.WaterCountList;

/**
 * A round map marker for a city's water monitoring sites: a circle with the city name and site count.
 */
public class MapWaterPieView extends MapJuheView {

    public MapWaterPieView(Context context) {
        super(context);
    }

    public MapWaterPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountBean(WaterCountList.WaterCount countBean) {
        setContentDescription(countBean == null ? null : countBean.getCityName());
    }
}
