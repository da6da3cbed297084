/*
 * Draws the fixed value axis that sits beside the scrolling bars: a label and a dashed gridline
 * for each divider value, plus highlighted dashed lines at the limit. setDividerValues supplies
 * the values, the top value used for scaling and a range text. onDraw places each value with the
 * same chartHeight × value / max proportion as the bar view, measured between offsetTop and
 * offsetBottom. A range text of "6-9" draws lines at 6 and 9, "0" draws none, and any other text
 * is parsed as one number.
 */
package com.galbenia.activity.ui.company;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CompanyOnlineDividerView extends View {

    /**
     * 间隔点的数值与位置
     */
    public List dividerValues;
    /**
     * Given in dp here and converted in initPaints; setOffsetTop takes pixels with no conversion.
     */
    public float offsetTop = 15;
    public float offsetBottom = 0;
    public Paint textPaint;
    public Paint linePaint;
    public int textColor;
    public int lineColor;
    /**
     * getValueY reads this field, and onDraw refreshes it before any getValueY call.
     */
    public float chartHeight;
    public int maxValue;
    public int highlightColor;
    public String rangeText;

    public CompanyOnlineDividerView(Context context) {
        super(context);
        initPaints();
    }

    public CompanyOnlineDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CompanyOnlineDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        float density = getResources().getDisplayMetrics().density;
        offsetTop *= density;
        textColor = getResources().getColor(R.color.text_color_4);
        lineColor = getResources().getColor(R.color.color_divider_line);
        highlightColor = getResources().getColor(R.color.green);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(highlightColor);
    }

    /**
     * 获取当前位置点的实际Y轴数值
     */
    public final float getValueY(float value) {
        // Example: height 300, offsetTop 30 and offsetBottom 0 give chartHeight 270; with maxValue
        // 14, value 9 gives valueH of about 173.6, so y is about 126.4.
        float valueH = chartHeight * value / maxValue;
        return getHeight() - offsetBottom - valueH;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        chartHeight = getHeight() - offsetTop - offsetBottom;
        if (dividerValues != null) {
            float density = getResources().getDisplayMetrics().density;
            int x = 0;
            float chartHeight = getHeight() - offsetTop - offsetBottom;
            double h = 0.0;
            int y = 0;
            for (int i = 0; i < dividerValues.size(); i++) {
                // Every element must be a Double, because the cast throws for any other type.
                double dv = (Double) dividerValues.get(i);
                h = chartHeight * (dv / (double) maxValue);
                y = (int) (getHeight() - h - offsetBottom);
                String dividerText = "";
                // The first divider is always labelled "0". Whole values have no decimals, and
                // others are rounded half-up to one place, e.g. 12.0 becomes "12" and 37.25
                // becomes "37.3".
                if (dv == 0) {
                    dividerText = "0";
                } else {
                    BigDecimal b = new BigDecimal(dv);
                    if (i == 0) {
                        dividerText = "0";
                    } else {
                        if (dv - ((int) dv) == 0) {
                            dividerText = String.valueOf(b.setScale(0, RoundingMode.HALF_UP).intValue());
                        } else {
                            dividerText = String.valueOf(b.setScale(1, RoundingMode.HALF_UP).doubleValue());
                        }
                    }
                }
                x = getResources().getDimensionPixelSize(2131165595);
                // The same paint draws the gridline in lineColor, so the label colour is set again
                // on every pass.
                textPaint.setColor(textColor);
                // Right-aligned at x, with the label sitting 1 dp above its gridline.
                canvas.drawText(dividerText, x, y - 1 * density, textPaint);
                textPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
                textPaint.setColor(lineColor);
                canvas.drawLine(0, y, getWidth(), y, textPaint);
            }
            if (!TextUtils.isEmpty(rangeText)) {
                // This band goes with the special index "19"; the bar view highlights values
                // outside the same 6 to 9 range.
                if ("6-9".equals(rangeText)) {
                    float yValue9 = getValueY(9);
                    float yValue6 = getValueY(6);
                    drawDashedLine(canvas, 0, yValue9, getWidth(), yValue9);
                    drawDashedLine(canvas, 0, yValue6, getWidth(), yValue6);
                    textPaint.setColor(highlightColor);
                    String text = getContext().getString(R.string.overproof_sign) + "9";
                    // Right-aligned text ends at the right padding, 2 dp above the line.
                    canvas.drawText(text, getWidth() - getPaddingRight(), yValue9 - 2 * density, textPaint);
                    text = getContext().getString(R.string.overproof_sign) + "6";
                    canvas.drawText(text, getWidth() - getPaddingRight(), yValue6 - 2 * density, textPaint);
                } else if ("0".equals(rangeText)) {

                } else {
                    // Any other text must be numeric, because Float.parseFloat throws on anything
                    // else.
                    float yValue = getValueY(Float.parseFloat(rangeText));
                    drawDashedLine(canvas, 0, yValue, getWidth(), yValue);
                    textPaint.setColor(highlightColor);
                    String text = getContext().getString(R.string.overproof_sign) + rangeText;
                    canvas.drawText(text, getWidth() - getPaddingRight(), yValue - 2 * density, textPaint);
                }
            }
        }
    }

    /**
     * Draws a single line through a Path with 10 px dashes and 10 px gaps, in linePaint's
     * highlight colour.
     */
    public final void drawDashedLine(Canvas canvas, float sX, float sY, float eX, float eY) {
        Path path = new Path();
        path.moveTo(sX, sY);
        path.lineTo(eX, eY);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        linePaint.setPathEffect(pathEffect);
        canvas.drawPath(path, linePaint);
    }

    /**
     * 设置分割点,最后一个代表最大值
     *
     * @param dividerValues 点的实际值
     */
    public void setDividerValues(List<Double> dividerValues, int maxDividerValue, String rangeText) {
        this.dividerValues = dividerValues;
        // Used as the scale denominator; the caller passes the last divider so the top gridline
        // reaches the top of the chart.
        this.maxValue = maxDividerValue;
        this.rangeText = rangeText;
        invalidate();
    }

    /**
     * 设置底部偏移量
     */
    public void setOffsetBottom(float offset) {
        this.offsetBottom = offset;
        invalidate();
    }

    /**
     * 设置顶部偏移量
     */
    public void setOffsetTop(float offset) {
        this.offsetTop = offset;
        invalidate();
    }

    /**
     * 设置分割值的颜色
     */
    public void setDividerTextColor(int dividerTextColor) {
        this.textPaint.setColor(dividerTextColor);
        invalidate();
    }

}
