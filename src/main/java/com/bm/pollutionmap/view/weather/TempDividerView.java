/*
 * Recomputes the range and line heights on every draw with TempHourView.range and
 * TempHourView.yOf. Its lines therefore line up with the curve only when both views have the same
 * height.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.bean.TempBean;

import java.util.List;

/**
 * The fixed temperature axis beside a {@link TempHourView}: the highest and lowest temperature of the list at
 * the heights the curve uses, each with a faint line.
 */
public class TempDividerView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float density;
    private List<TempBean> tempList;

    public TempDividerView(Context context) {
        this(context, null);
    }

    public TempDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(0xB3FFFFFF);
        textPaint.setTextSize(10 * density);
        linePaint.setColor(0x33FFFFFF);
    }

    public void setTempList(List<TempBean> list) {
        tempList = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a non-empty list is given.
        if (tempList == null || tempList.isEmpty()) return;
        float[] range = TempHourView.range(tempList);
        // Two lines, lowest then highest; range may lift the highest by up to a degree when the
        // readings barely differ.
        for (float temp : range) {
            float y = TempHourView.yOf(temp, range, getHeight(), density);
            canvas.drawLine(0, y, getWidth(), y, linePaint);
            // The label is truncated toward zero, so 23.7 shows as 23, and it is drawn 2 dp above
            // its line.
            canvas.drawText((int) temp + "°", getPaddingLeft(), y - 2 * density, textPaint);
        }
    }
}
