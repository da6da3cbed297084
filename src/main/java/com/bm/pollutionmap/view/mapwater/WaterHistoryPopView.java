/*
 * Draws a pop-up label: an arrow bitmap at the top, centered on popCenter, with a background
 * bitmap and one line of text below it. initResources runs from every constructor and sets default
 * bitmaps, colour and dp-scaled sizes; most setters replace one of these and redraw. onDraw keeps
 * the arrow and the text box inside the view's padding, and onMeasure makes the view just tall
 * enough for the arrow plus one text line.
 */
package com.bm.pollutionmap.view.mapwater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bm.pollutionmap.R;

public class WaterHistoryPopView extends View {

    public String text = " ";
    public float popCenter;
    public float textSize;
    public float textPaddingH;
    public float textPaddingV;
    public int textColor;

    public Bitmap arrowBitmap;
    public Bitmap textBackground;
    public Paint paint;
    public Rect textBounds = new Rect();

    public WaterHistoryPopView(Context context) {
        super(context);
        initResources();
    }

    public WaterHistoryPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public WaterHistoryPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * Sizes are in dp and scaled by density. At density 2 this gives padding of 20 px horizontally
     * and 10 px vertically, and 24 px text.
     */
    public final void initResources() {
        float scale = getResources().getDisplayMetrics().density;
        textPaddingH = 10 * scale;
        textPaddingV = 5 * scale;
        textSize = 12 * scale;
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pop_arrow);
        textBackground = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pop_background);
        textColor = getResources().getColor(R.color.colorBlack);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The arrow is centered on popCenter, then pushed back inside the left or right padding
        // when it would overflow.
        float left = popCenter - arrowBitmap.getWidth() / 2;
        if (left - getPaddingLeft() < 0) {
            left = getPaddingLeft();
        } else if (left + arrowBitmap.getWidth() + getPaddingRight() > getWidth()) {
            left = getWidth() - getPaddingRight() - arrowBitmap.getWidth();
        }
        canvas.drawBitmap(arrowBitmap,
                null,
                new Rect((int) left,
                        0,
                        (int) (left + arrowBitmap.getWidth()),
                        arrowBitmap.getHeight()),
                paint);

        // Measures the current text so the background box can be sized around it plus padding.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int textW = textBounds.width();
        int textH = textBounds.height();


        float topY = arrowBitmap.getHeight();
        float startX = popCenter - textW / 2 - textPaddingH;
        float textViewH = textH + 2 * textPaddingV;
        float textViewW = textW + 2 * textPaddingH;
        // Example: width 300, popCenter 290, text width 80 and horizontal padding 20 give a box
        // 120 wide starting at 230. Since 230 + 120 > 300, it moves to 300 - 120 - right padding,
        // which is 180 with no padding.
        if (startX + textViewW > getWidth()) {
            startX = getWidth() - textViewW - getPaddingRight();
        } else if (startX - getPaddingLeft() < 0) {
            startX = getPaddingLeft();
        }
        canvas.drawBitmap(textBackground,
                null,
                new Rect((int) startX,
                        (int) topY,
                        (int) (startX + textViewW),
                        (int) (topY + textViewH)),
                paint);

        float baseY = topY + textViewH / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        // Text is centered horizontally in the box, with its baseline a quarter of the text height
        // below the box's middle.
        canvas.drawText(text, startX + textViewW / 2, baseY + textH / 4, paint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Rect bounds = new Rect();
        // Height comes from the bounds of "0", not the current text, so it does not change with
        // the label. Width is the spec size, whatever the measure mode.
        paint.getTextBounds("0", 0, 1, bounds);

        int w = View.MeasureSpec.getSize(widthMeasureSpec);

        float h = 0
                + bounds.height() + 2 * textPaddingV
                + arrowBitmap.getHeight();
        setMeasuredDimension(w, (int) h);
    }

    public void setPopCenterPosition(float x) {
        this.popCenter = x;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setArrowBitmap(Bitmap bitmap) {
        this.arrowBitmap = bitmap;
        // The measured height includes the arrow's height, so a new arrow needs a new layout as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setTextBackground(Bitmap textBackground) {
        // No redraw is requested here; the new background shows on the next draw.
        this.textBackground = textBackground;
    }
}
