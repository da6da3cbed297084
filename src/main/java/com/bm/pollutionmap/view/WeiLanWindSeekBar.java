/*
 * Turns wind forecast data into the seek bar's date labels, marking as now the last frame that is
 * not a forecast, or the last frame if all of them are.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galbenia.activity.bean.ForecastData;

import java.util.ArrayList;
import java.util.List;

/**
 * The time bar of the wind layer: one step per wind frame.
 */
public class WeiLanWindSeekBar extends WeiLanTempDateSeek {

    public WeiLanWindSeekBar(Context context) {
        super(context);
    }

    public WeiLanWindSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(List<ForecastData> frames) {
        List<String> labels = new ArrayList<>();
        int now = frames.size() - 1;
        for (int i = 0; i < frames.size(); i++) {
            labels.add(frames.get(i).getDate());
            // A later past frame overwrites an earlier one, so an observed frame after forecasts
            // still becomes now.
            if (!frames.get(i).isForecast()) {
                now = i;
            }
        }
        setFrames(labels, now);
    }
}
