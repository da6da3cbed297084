/*
 * Seek bar that draws a timeline of labels under its thumb. setYearList stores the labels and
 * requests a redraw. onDraw paints ticks, labels and a rounded track, then lets the stock seek bar
 * draw on top, so the thumb sits over the custom track. init prepares the paints and pixel sizes
 * scaled by screen density.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.galbenia.activity.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class YunSeekBar extends AppCompatSeekBar {

    public YunSeekBar(Context context) {
        super(context);
        init();
    }

    public YunSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YunSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    Paint paint;
    Paint forcastPaint;
    RectF rectF;
    Rect textRect;
    float lineHeight;
    float seekHeight;
    float dateDivider;

    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");

    float density;

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#49b7f2"));
        this.density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        forcastPaint = new Paint();
        forcastPaint.setColor(getResources().getColor(R.color.color_yellow));
        forcastPaint.setTextSize(10 * density);
        forcastPaint.setTextAlign(Paint.Align.CENTER);
        forcastPaint.setAntiAlias(true);

        rectF = new RectF();
        textRect = new Rect();
        // All three sizes are in pixels: a tick 8dp long, a track 5dp thick and 30dp.
        lineHeight = getResources().getDimensionPixelSize(R.dimen.dp_8);
        seekHeight = 5 * getResources().getDisplayMetrics().density;
        dateDivider = 30 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        drawDate(canvas);
        super.onDraw(canvas);
    }

    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
        invalidate();
    }

    List<String> yearList;

    float offsetX;

    private void drawDate(Canvas canvas) {
        if (yearList == null || yearList.size() == 0) {
            return;
        }
        // Ticks span only the range the thumb centre can reach: half the thumb width minus the
        // thumb offset in from each edge.
        offsetX = getThumb().getIntrinsicWidth() / 2 - getThumbOffset();
        float totalWidth = getWidth() - (offsetX * 2);

        float centerY = getHeight() / 2;
        String month = yearList.get(0);
        paint.getTextBounds(month, 0, month.length(), textRect);
        // n is how many copies of the first label fit across the track, and divider is the ceiling
        // of (size-1)/n. For example, width 600, label width 60 and 25 labels give n = 10 and
        // divider = 24/10 + 1 = 3, so indices 0, 3, …, 24 are drawn.
        int n = (int) (totalWidth / textRect.width());
        int divider = (yearList.size() - 1) / n + ((yearList.size() - 1) % n == 0 ? 0 : 1);
        // a single entry gives a step of 0; keep the loop advancing
        if (divider < 1) {
            divider = 1;
        }
        float diffX = totalWidth / (yearList.size()-1);
        for (int i = 0; i < yearList.size(); i += divider) {
            month = yearList.get(i);
            float left = i * diffX + offsetX;
            // Black is set again on each tick because the paint still holds the track colour from
            // the previous frame.
            paint.setColor(Color.BLACK);
            canvas.drawLine(left, centerY, left, centerY + lineHeight, paint);
            // A second line one pixel over makes each tick two pixels wide.
            canvas.drawLine(left + 1, centerY, left + 1, centerY + lineHeight, paint);
            // The last label is right-aligned at the tick plus half the first label's width. Its
            // right edge then stays where a centred label would end, and a longer text grows
            // leftwards. The other branch restores centring, since the shared paint keeps the
            // alignment.
            if (i == yearList.size() - 1) {
                paint.setTextAlign(Paint.Align.RIGHT);
                left += textRect.width() / 2;
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(month, left, centerY + lineHeight + paint.getTextSize(), paint);
        }


        // The track reaches seekHeight past the outer ticks and is vertically centred. Corner
        // radii of half its height round its ends.
        rectF.left = offsetX - seekHeight;
        rectF.top = getHeight() / 2 - seekHeight / 2;
        rectF.right = rectF.left + totalWidth + (seekHeight * 2);
        rectF.bottom = rectF.top + seekHeight;
        paint.setColor(getResources().getColor(R.color.title_blue));
        canvas.drawRoundRect(rectF, seekHeight / 2, seekHeight / 2, paint);
    }

}
