// Stand-in for Drake Spannable (com.drake.spannable), which no registry here serves: an image centred on the text line, with size and side margins.
package com.drake.spannable.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    private Drawable drawable;
    private int width = -1;
    private int height = -1;
    private int marginLeft;
    private int marginRight;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan setDrawableSize(int width, int height) {
        this.width = width;
        this.height = height;
        drawable = null;
        return this;
    }

    public CenterImageSpan setMarginHorizontal(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public CenterImageSpan setMarginHorizontal(int margin) {
        return setMarginHorizontal(margin, margin);
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = super.getDrawable();
            if (width >= 0) drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int center = (font.ascent + font.descent) / 2;
            fm.ascent = fm.top = Math.min(font.ascent, center - bounds.height() / 2);
            fm.descent = fm.bottom = Math.max(font.descent, center + bounds.height() - bounds.height() / 2);
        }
        return marginLeft + bounds.width() + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        canvas.save();
        canvas.translate(x + marginLeft, y + (font.ascent + font.descent) / 2f - d.getBounds().height() / 2f);
        d.draw(canvas);
        canvas.restore();
    }
}
