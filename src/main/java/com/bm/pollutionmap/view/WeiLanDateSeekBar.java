/*
 * Turns the air image frames into the seek bar's date labels and marks as now the last frame that
 * is not a forecast.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi.ImageDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The time bar of the air image layers: one step per image frame.
 */
public class WeiLanDateSeekBar extends WeiLanTempDateSeek {

    public WeiLanDateSeekBar(Context context) {
        super(context);
    }

    public WeiLanDateSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(List<ImageDate> frames) {
        List<String> labels = new ArrayList<>();
        // Stays the last index when every frame is a forecast; past, past, forecast ends as 1, and
        // an empty list gives -1, which setFrames raises to 0.
        int now = frames.size() - 1;
        for (int i = 0; i < frames.size(); i++) {
            labels.add(frames.get(i).date);
            if (!frames.get(i).isForecast()) {
                now = i;
            }
        }
        setFrames(labels, now);
    }
}
