/*
 * Adds a year label to YunSeekBar: after the bar draws itself, the year at the current progress is
 * written at that progress's position along the track, over the bubble bitmap stretched to fit the
 * text.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.galbenia.activity.R;

/**
 * A year seek bar that also shows the chosen year in a bubble above the thumb. The bubble bitmap (getB) is the
 * caller's to recycle when the screen goes.
 */
public class RubblishYearSeekBar extends YunSeekBar {

    /**
     * Decoded once per view in the constructor; once it is recycled, drawing skips it but still
     * writes the year.
     */
    private final Bitmap b;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RubblishYearSeekBar(Context context) {
        this(context, null);
    }

    public RubblishYearSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pop_background);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public Bitmap getB() {
        return b;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // progress indexes yearList, so nothing is drawn without years, with a max of zero, or
        // when progress is past the last year.
        if (yearList == null || yearList.isEmpty() || getMax() <= 0 || getProgress() >= yearList.size()) {
            return;
        }
        String year = yearList.get(getProgress());
        float width = getWidth() - offsetX * 2;
        // A 300 px view with offsetX 20, max 4 and progress 2 has a 260 px track, so x = 20 + 260
        // * 2 / 4 = 150.
        float x = offsetX + width * getProgress() / getMax();
        float textWidth = bubblePaint.measureText(year) + 8 * density;
        float height = bubblePaint.getTextSize() + 6 * density;
        RectF bubble = new RectF(x - textWidth / 2, 0, x + textWidth / 2, height);
        if (b != null && !b.isRecycled()) {
            canvas.drawBitmap(b, null, bubble, bubblePaint);
        }
        canvas.drawText(year, x, bubble.bottom - 3 * density - bubblePaint.descent(), bubblePaint);
    }
}
