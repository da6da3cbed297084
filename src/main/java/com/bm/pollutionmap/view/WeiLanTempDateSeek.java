/*
 * Keeps the labels in YunSeekBar's yearList alongside a now index, and while forecast marking is
 * on, draws a line over the track from now's position to the end.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

/**
 * A seek bar over a series of time frames, labelled with their dates. nowIndex is the newest frame that is not
 * a forecast; with setForcast(true) the track part after it is marked in the forecast colour.
 */
public class WeiLanTempDateSeek extends YunSeekBar {

    private int nowIndex;
    private boolean forcast;

    public WeiLanTempDateSeek(Context context) {
        super(context);
    }

    public WeiLanTempDateSeek(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateList(List<String> dates) {
        // A plain date list has no forecast part, so now is its last date.
        setFrames(dates, dates.size() - 1);
    }

    protected void setFrames(List<String> labels, int nowIndex) {
        this.nowIndex = Math.max(0, nowIndex);
        setYearList(labels);
    }

    public int getNowIndex() {
        return nowIndex;
    }

    public void setForcast(boolean forcast) {
        this.forcast = forcast;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips fewer than two labels, which would divide by zero below, and a now at the last
        // frame, which leaves no forecast part.
        if (!forcast || yearList == null || yearList.size() < 2 || nowIndex >= yearList.size() - 1) {
            return;
        }
        float width = getWidth() - offsetX * 2;
        // With 5 labels, now 2, offsetX 10 and a 200 px track, the line runs from 10 + 200 * 2 / 4
        // = 110 to 210.
        float start = offsetX + width * nowIndex / (yearList.size() - 1);
        float y = getHeight() / 2f - seekHeight;
        forcastPaint.setStrokeWidth(seekHeight / 2);
        canvas.drawLine(start, y, offsetX + width, y, forcastPaint);
    }
}
